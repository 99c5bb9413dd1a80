/*
 * Gson type token for Result<ConsumeRecord>; subclassing TypeToken keeps the generic argument at
 * runtime, and the instance holds the ApiService it was built with.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.ConsumeRecord;
import com.daltalix.fhrinstruments.bean.response.Result;

class ConsumeRecordResultType extends TypeToken<Result<ConsumeRecord>> {

    ConsumeRecordResultType(ApiService helper) {
        super();
        this.helper = helper;
    }

    final ApiService helper;

}
