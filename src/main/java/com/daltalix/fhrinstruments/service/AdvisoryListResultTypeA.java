/*
 * Subclassing Gson's TypeToken captures Result<AdvisoryListInfo> as a full generic type for
 * deserialization; the constructor only stores the given DataService.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.AdvisoryListInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class AdvisoryListResultTypeA extends TypeToken<Result<AdvisoryListInfo>> {
    final DataService service;

    AdvisoryListResultTypeA(DataService service) {
        this.service = service;
    }
}
