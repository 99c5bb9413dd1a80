/*
 * Subclassing Gson's TypeToken captures Result<BChaoInfo> as a generic type for deserialization;
 * the constructor stores the DataService.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.BChaoInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class BChaoResultTypeB extends TypeToken<Result<BChaoInfo>> {
    final DataService service;

    BChaoResultTypeB(DataService service) {
        this.service = service;
    }
}
