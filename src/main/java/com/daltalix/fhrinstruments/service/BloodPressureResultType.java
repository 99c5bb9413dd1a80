/*
 * Gson type token for Result<BloodPressureInfo>; subclassing TypeToken keeps the generic argument
 * at runtime, and the instance holds the ApiService it was built with.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.BloodPressureInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class BloodPressureResultType extends TypeToken<Result<BloodPressureInfo>> {

    BloodPressureResultType(ApiService helper) {
        super();
        this.helper = helper;
    }

    final ApiService helper;
}
