/*
 * Gson type token for Result with a wildcard payload; holds the ApiService given at construction.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;

class StatusResultType5 extends TypeToken<Result<?>> {
    StatusResultType5(ApiService helper) {
        super();
        this.helper = helper;
    }
    final ApiService helper;
}
