/*
 * Subclassing Gson's TypeToken captures Result<HealthManageInfo> as a generic type for
 * deserialization; the constructor only stores the DataService.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.HealthManageInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class HealthManageResultType extends TypeToken<Result<HealthManageInfo>> {
    final DataService service;

    HealthManageResultType(DataService service) {
        this.service = service;
    }
}
