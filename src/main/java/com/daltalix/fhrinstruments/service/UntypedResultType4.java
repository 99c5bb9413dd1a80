/*
 * Gson type token for a Result with a wildcard payload, keeping a DataService reference.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;

class UntypedResultType4 extends TypeToken<Result<?>> {
    final DataService service;

    UntypedResultType4(DataService service) {
        this.service = service;
    }
}
