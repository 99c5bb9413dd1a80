/*
 * Gson type token for Result<HospitalAndMajorInfo>, kept at runtime by subclassing TypeToken; each
 * instance holds the ApiService passed to its constructor.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.HospitalAndMajorInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class HospitalAndMajorResultType2 extends TypeToken<Result<HospitalAndMajorInfo>> {

    HospitalAndMajorResultType2(ApiService helper) {
        super();
        this.helper = helper;
    }

    final ApiService helper;
}
