/*
 * Gson TypeToken subclass capturing Result<PushMsgInfo>; each constructor stores its argument in
 * one field and sets the other to null.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.PushMsgInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class PushMsgResultType extends TypeToken<Result<PushMsgInfo>> {
    final DataService service;

    PushMsgResultType(DataService service) {
        this.service = service;
        this.owner = null;
    }

    /**
     * This final field is declared after the first constructor, but every constructor must still
     * assign it exactly once.
     */
    final ApiService owner;
    PushMsgResultType(ApiService owner) {
        this.owner = owner;
        this.service = null;
    }
}
