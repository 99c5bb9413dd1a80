/*
 * Gson type token for Result<BPDetailInfo>, kept at runtime by subclassing TypeToken; the instance
 * holds the ApiService passed to its constructor.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.BPDetailInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class BPDetailResultType2 extends TypeToken<Result<BPDetailInfo>> {
    BPDetailResultType2(ApiService helper) {
        super();
        this.helper = helper;
    }

    final ApiService helper;
}
