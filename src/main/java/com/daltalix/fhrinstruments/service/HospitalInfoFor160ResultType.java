/*
 * Subclassing Gson's TypeToken captures Result<HospitalInfoFor160> as a full generic type for
 * deserialization; the constructor only stores the given DataService.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.HospitalInfoFor160;
import com.daltalix.fhrinstruments.bean.response.Result;

class HospitalInfoFor160ResultType extends TypeToken<Result<HospitalInfoFor160>> {
    final DataService service;

    HospitalInfoFor160ResultType(DataService service) {
        this.service = service;
    }
}
