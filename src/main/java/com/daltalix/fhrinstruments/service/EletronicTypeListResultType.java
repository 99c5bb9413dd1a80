/*
 * Gson type token for Result<EletronicTypeList>. Subclassing TypeToken preserves the argument past
 * erasure, so Gson builds the typed payload. owner is the creating ApiService.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.EletronicTypeList;
import com.daltalix.fhrinstruments.bean.response.Result;

class EletronicTypeListResultType extends TypeToken<Result<EletronicTypeList>> {
    final ApiService owner;

    EletronicTypeListResultType(ApiService owner) {
        this.owner = owner;
    }
}
