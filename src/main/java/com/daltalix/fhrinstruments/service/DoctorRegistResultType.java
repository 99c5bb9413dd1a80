/*
 * Subclassing Gson's TypeToken captures Result<DoctorRegistInfo> as a generic type for
 * deserialization; the constructor only stores the DataService.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.DoctorRegistInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class DoctorRegistResultType extends TypeToken<Result<DoctorRegistInfo>> {
    final DataService service;

    DoctorRegistResultType(DataService service) {
        this.service = service;
    }
}
