/*
 * Gson type token for Result<EletronicInfo>; subclassing TypeToken keeps the generic argument at
 * runtime, and the instance holds the ApiService it was built with.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.EletronicInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class ElectronicResultType extends TypeToken<Result<EletronicInfo>> {

    ElectronicResultType(ApiService helper) {
        super();
        this.helper = helper;
    }

    final ApiService helper;
}
