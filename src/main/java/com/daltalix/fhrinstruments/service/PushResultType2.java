/*
 * Subclassing TypeToken records Result<PushInfo> as the generic supertype, so getType() gives Gson
 * the full parameterized type.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.PushInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class PushResultType2 extends TypeToken<Result<PushInfo>> {
    final ApiService service;

    PushResultType2(ApiService service) {
        this.service = service;
    }
}
