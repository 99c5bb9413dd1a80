/*
 * Subclassing Gson's TypeToken captures Result<DoctorRegistOrderInfo> as a full generic type for
 * deserialization; the constructor only stores the given DataService.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.DoctorRegistOrderInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class DoctorRegistOrderResultTypeA extends TypeToken<Result<DoctorRegistOrderInfo>> {
    final DataService service;

    DoctorRegistOrderResultTypeA(DataService service) {
        this.service = service;
    }
}
