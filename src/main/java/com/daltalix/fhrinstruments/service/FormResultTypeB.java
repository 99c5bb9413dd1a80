/*
 * Subclassing Gson's TypeToken captures Result<FormInfo> as a generic type for deserialization;
 * the constructor stores the DataService.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.FormInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class FormResultTypeB extends TypeToken<Result<FormInfo>> {
    final DataService service;

    FormResultTypeB(DataService service) {
        this.service = service;
    }
}
