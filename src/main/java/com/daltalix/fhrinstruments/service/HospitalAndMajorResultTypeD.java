/*
 * Subclassing Gson's TypeToken captures Result<HospitalAndMajorInfo> as a full generic type for
 * deserialization; the constructor only stores the given DataService.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.HospitalAndMajorInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class HospitalAndMajorResultTypeD extends TypeToken<Result<HospitalAndMajorInfo>> {
    final DataService service;

    HospitalAndMajorResultTypeD(DataService service) {
        this.service = service;
    }
}
