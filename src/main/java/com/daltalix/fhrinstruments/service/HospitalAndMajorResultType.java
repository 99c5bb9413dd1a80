/*
 * Gson type token for Result<HospitalAndMajorInfo>; subclassing TypeToken keeps the generic
 * argument at runtime, and the instance holds the ApiService it was built with.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.HospitalAndMajorInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class HospitalAndMajorResultType extends TypeToken<Result<HospitalAndMajorInfo>> {

    HospitalAndMajorResultType(ApiService helper) {
        super();
        this.helper = helper;
    }

    final ApiService helper;
}
