/*
 * Subclassing Gson's TypeToken captures Result<HasbandFirst> as a generic type for
 * deserialization; the constructor only stores the DataService.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.HasbandFirst;
import com.daltalix.fhrinstruments.bean.response.Result;

class HusbandFirstResultType extends TypeToken<Result<HasbandFirst>> {
    final DataService service;

    HusbandFirstResultType(DataService service) {
        this.service = service;
    }
}
