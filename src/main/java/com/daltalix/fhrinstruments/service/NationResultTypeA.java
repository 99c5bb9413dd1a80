/*
 * Subclassing Gson's TypeToken captures Result<NationInfo> as a generic type for deserialization;
 * the constructor only stores the DataService.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.NationInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class NationResultTypeA extends TypeToken<Result<NationInfo>> {
    final DataService service;

    NationResultTypeA(DataService service) {
        this.service = service;
    }
}
