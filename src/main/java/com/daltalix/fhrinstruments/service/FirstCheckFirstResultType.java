/*
 * Subclassing Gson's TypeToken captures Result<FirstCheckFirstInfo> as a full generic type for
 * deserialization; the constructor only stores the given DataService.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.FirstCheckFirstInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class FirstCheckFirstResultType extends TypeToken<Result<FirstCheckFirstInfo>> {
    final DataService service;

    FirstCheckFirstResultType(DataService service) {
        this.service = service;
    }
}
