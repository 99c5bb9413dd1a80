/*
 * TypeToken for Result<?>, so only the Result envelope is typed and its payload becomes generic
 * JSON values.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;

class ResultTypeF extends TypeToken<Result<?>> {
    final ApiService service;

    ResultTypeF(ApiService service) {
        this.service = service;
    }
}
