/*
 * Gson type token for Result<DestationCurriculum>; subclassing TypeToken keeps the generic
 * argument at runtime, and the instance holds the ApiService it was built with.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.DestationCurriculum;
import com.daltalix.fhrinstruments.bean.response.Result;

class CurriculumResultType extends TypeToken<Result<DestationCurriculum>> {

    CurriculumResultType(ApiService helper) {
        super();
        this.helper = helper;
    }

    final ApiService helper;
}
