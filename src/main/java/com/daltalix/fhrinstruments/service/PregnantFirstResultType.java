/*
 * Subclassing Gson's TypeToken captures Result<PregnantFirst> as a generic type for
 * deserialization; the constructor only stores the DataService.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.PregnantFirst;
import com.daltalix.fhrinstruments.bean.response.Result;

class PregnantFirstResultType extends TypeToken<Result<PregnantFirst>> {
    final DataService service;

    PregnantFirstResultType(DataService service) {
        this.service = service;
    }
}
