/*
 * Subclassing Gson's TypeToken captures Result<DoctorInfoFor160> as a full generic type for
 * deserialization; the constructor only stores the given DataService.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.DoctorInfoFor160;
import com.daltalix.fhrinstruments.bean.response.Result;

class DoctorInfoFor160ResultType extends TypeToken<Result<DoctorInfoFor160>> {
    final DataService service;

    DoctorInfoFor160ResultType(DataService service) {
        this.service = service;
    }
}
