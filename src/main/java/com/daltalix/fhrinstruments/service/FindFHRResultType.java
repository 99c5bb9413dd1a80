/*
 * Gson type token for Result<FindFHRinfo>, keeping the type argument past erasure. owner holds the
 * ApiService instance that made it.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.FindFHRinfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class FindFHRResultType extends TypeToken<Result<FindFHRinfo>>{
    final ApiService owner;
    FindFHRResultType(ApiService owner) {
        this.owner = owner;
    }
}
