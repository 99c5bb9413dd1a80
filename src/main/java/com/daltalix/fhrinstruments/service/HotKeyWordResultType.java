/*
 * Subclassing Gson's TypeToken captures Result<HotKeyWord> as a generic type for deserialization;
 * the constructor only stores the DataService.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.HotKeyWord;
import com.daltalix.fhrinstruments.bean.response.Result;

class HotKeyWordResultType extends TypeToken<Result<HotKeyWord>> {
    final DataService service;

    HotKeyWordResultType(DataService service) {
        this.service = service;
    }
}
