/*
 * Gson type token for Result<WeightDetailInfo>; subclassing TypeToken keeps the generic argument
 * at runtime, and the instance holds the ApiService it was built with.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.WeightDetailInfo;

class WeightDetailResultType extends TypeToken<Result<WeightDetailInfo>> {
    WeightDetailResultType(ApiService helper) {
        super();
        this.helper = helper;
    }

    final ApiService helper;
}
