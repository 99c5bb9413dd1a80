/*
 * Result<?> captured as a runtime type; Gson decodes the wildcard payload through its Object
 * adapter.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;

class ResultTypeG extends TypeToken<Result<?>> {
    final ApiService service;

    ResultTypeG(ApiService service) {
        this.service = service;
    }
}
