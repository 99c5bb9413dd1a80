/*
 * Subclassing Gson's TypeToken captures Result<MajorInfoFor160> as a full generic type for
 * deserialization; the constructor only stores the given DataService.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.MajorInfoFor160;
import com.daltalix.fhrinstruments.bean.response.Result;

class MajorInfoFor160ResultType extends TypeToken<Result<MajorInfoFor160>> {
    final DataService service;

    MajorInfoFor160ResultType(DataService service) {
        this.service = service;
    }
}
