/*
 * Subclassing Gson's TypeToken captures Result<HealthToolInfo> as a generic type for
 * deserialization; the constructor only stores the DataService.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.HealthToolInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class HealthToolResultType extends TypeToken<Result<HealthToolInfo>> {
    final DataService service;

    HealthToolResultType(DataService service) {
        this.service = service;
    }
}
