/*
 * Gson type token for Result<ProvinceInfo>, preserving the generic argument for deserialization.
 * owner records the creating ApiService.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.ProvinceInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class ProvinceResultType extends TypeToken<Result<ProvinceInfo>>{
    final ApiService owner;
    ProvinceResultType(ApiService owner) {
        this.owner = owner;
    }
}
