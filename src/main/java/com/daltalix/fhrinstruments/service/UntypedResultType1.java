/*
 * Gson type token for a Result with a wildcard payload, keeping a DataService reference.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;

class UntypedResultType1 extends TypeToken<Result<?>> {
    final DataService service;

    UntypedResultType1(DataService service) {
        this.service = service;
    }
}
