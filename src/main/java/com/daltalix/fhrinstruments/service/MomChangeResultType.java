/*
 * Subclassing Gson's TypeToken captures Result<MomChangeInfo> as a generic type for
 * deserialization; the constructor only stores the DataService.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.MomChangeInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class MomChangeResultType extends TypeToken<Result<MomChangeInfo>> {
    final DataService service;

    MomChangeResultType(DataService service) {
        this.service = service;
    }
}
