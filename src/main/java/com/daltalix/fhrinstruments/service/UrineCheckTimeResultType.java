/*
 * Subclassing Gson's TypeToken captures Result<UrineCheckTimeInfo> as a full generic type for
 * deserialization; the constructor only stores the given DataService.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UrineCheckTimeInfo;

class UrineCheckTimeResultType extends TypeToken<Result<UrineCheckTimeInfo>> {
    final DataService service;

    UrineCheckTimeResultType(DataService service) {
        this.service = service;
    }
}
