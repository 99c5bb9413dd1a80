/*
 * Gson type token for Result<PushInfo>; subclassing TypeToken keeps the generic argument at
 * runtime, and the instance holds the ApiService it was built with.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.PushInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class PushResultType extends TypeToken<Result<PushInfo>> {

    PushResultType(ApiService helper) {
        super();
        this.helper = helper;
    }

    final ApiService helper;
}
