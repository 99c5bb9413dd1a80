/*
 * A TypeToken subclass fixing Result<?> at runtime; Gson maps the untyped payload to generic
 * collections.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;

class ResultTypeB extends TypeToken<Result<?>> {
    final ApiService service;

    ResultTypeB(ApiService service) {
        this.service = service;
    }
}
