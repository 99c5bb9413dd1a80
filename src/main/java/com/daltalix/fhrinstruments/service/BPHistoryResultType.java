/*
 * Gson type token for Result<BPHistoryInfo>; subclassing TypeToken keeps the generic argument at
 * runtime, and the instance holds the ApiService it was built with.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.BPHistoryInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class BPHistoryResultType extends TypeToken<Result<BPHistoryInfo>> {

    BPHistoryResultType(ApiService helper) {
        super();
        this.helper = helper;
    }

    final ApiService helper;
}
