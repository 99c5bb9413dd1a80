/*
 * Gson type token for Result<?>, which leaves the payload type open. owner references the
 * ApiService that created it.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;

class GenericResultType extends TypeToken<Result<?>> {
    final ApiService owner;

    GenericResultType(ApiService owner) {
        this.owner = owner;
    }
}
