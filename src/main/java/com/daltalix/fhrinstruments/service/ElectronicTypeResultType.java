/*
 * Gson type token for Result<EletronicType>; subclassing TypeToken keeps the generic argument at
 * runtime, and the instance holds the ApiService it was built with.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.EletronicType;
import com.daltalix.fhrinstruments.bean.response.Result;

class ElectronicTypeResultType extends TypeToken<Result<EletronicType>> {

    ElectronicTypeResultType(ApiService helper) {
        super();
        this.helper = helper;
    }

    final ApiService helper;
}
