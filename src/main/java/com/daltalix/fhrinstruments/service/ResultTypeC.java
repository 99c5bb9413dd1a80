/*
 * Captures Result<?> for Gson; with no concrete data type, the payload arrives as maps, lists and
 * strings.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;

class ResultTypeC extends TypeToken<Result<?>> {
    final ApiService service;

    ResultTypeC(ApiService service) {
        this.service = service;
    }
}
