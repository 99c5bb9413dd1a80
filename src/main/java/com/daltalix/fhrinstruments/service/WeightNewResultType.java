/*
 * Gson type token for Result<WeightNewInfo>; subclassing TypeToken keeps the generic argument at
 * runtime, and the instance holds the ApiService it was built with.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.WeightNewInfo;

class WeightNewResultType extends TypeToken<Result<WeightNewInfo>> {

    WeightNewResultType(ApiService helper) {
        super();
        this.helper = helper;
    }

    final ApiService helper;
}
