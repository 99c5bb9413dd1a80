/*
 * Lets Gson parse a Result whose payload type is left open, yielding maps, lists and primitives.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;

class ResultTypeE extends TypeToken<Result<?>> {
    final ApiService service;

    ResultTypeE(ApiService service) {
        this.service = service;
    }
}
