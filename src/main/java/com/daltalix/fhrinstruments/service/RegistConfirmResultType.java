/*
 * A Result<?> token: the wildcard leaves the payload untyped, so Gson builds generic maps and
 * lists for it.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;

class RegistConfirmResultType extends TypeToken<Result<?>> {
    final ApiService service;

    RegistConfirmResultType(ApiService service) {
        this.service = service;
    }
}
