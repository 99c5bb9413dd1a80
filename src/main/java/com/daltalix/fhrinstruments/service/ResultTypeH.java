/*
 * Runtime type Result<?> for Gson; the constructor only keeps the ApiService it is given.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;

class ResultTypeH extends TypeToken<Result<?>> {
    final ApiService service;

    ResultTypeH(ApiService service) {
        this.service = service;
    }
}
