/*
 * Gson type token for Result<BPDetailInfo>; subclassing TypeToken keeps the generic argument at
 * runtime, and the instance holds the ApiService it was built with.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.BPDetailInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class BPDetailResultType extends TypeToken<Result<BPDetailInfo>> {

    BPDetailResultType(ApiService helper) {
        super();
        this.helper = helper;
    }

    final ApiService helper;
}
