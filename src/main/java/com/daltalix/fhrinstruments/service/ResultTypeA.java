/*
 * Gives Gson Result<?>; the wildcard resolves to Object, so payloads parse as maps and lists.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;

class ResultTypeA extends TypeToken<Result<?>> {
    final ApiService service;

    ResultTypeA(ApiService service) {
        this.service = service;
    }
}
