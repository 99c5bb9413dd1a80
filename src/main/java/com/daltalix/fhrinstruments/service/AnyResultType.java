/*
 * Gson type token for Result<?>. Subclassing TypeToken keeps the generic argument at run time
 * despite erasure, and owner records the ApiService that created the token.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;

class AnyResultType extends TypeToken<Result<?>> {
    final ApiService owner;
    AnyResultType(ApiService owner) {
        this.owner = owner;
    }
}
