/*
 * Gives Gson the type Result<?>; with a wildcard, Gson reads the payload as plain maps, lists,
 * numbers and strings.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;

class RegistCancelResultType extends TypeToken<Result<?>> {
    final ApiService service;

    RegistCancelResultType(ApiService service) {
        this.service = service;
    }
}
