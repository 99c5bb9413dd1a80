/*
 * Subclassing Gson's TypeToken captures Result<DoctorRegistOrderInfo> as a full generic type for
 * deserialization; the constructor only stores the given DataService.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.DoctorRegistOrderInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class DoctorRegistOrderResultTypeB extends TypeToken<Result<DoctorRegistOrderInfo>> {
    final DataService service;

    DoctorRegistOrderResultTypeB(DataService service) {
        this.service = service;
    }
}
