/*
 * Supplies Result<?> through getType(); the payload stays untyped and Gson parses it into generic
 * maps.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;

class ResultTypeD extends TypeToken<Result<?>> {
    final ApiService service;

    ResultTypeD(ApiService service) {
        this.service = service;
    }
}
