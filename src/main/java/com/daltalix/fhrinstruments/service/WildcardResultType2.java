/*
 * Subclassing Gson's TypeToken captures the wildcard type Result<?>; each instance holds the
 * ApiService passed in.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;

class WildcardResultType2 extends TypeToken<Result<?>> {
    final ApiService service;

    WildcardResultType2(ApiService service) {
        this.service = service;
    }
}
