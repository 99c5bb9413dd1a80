package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.PushMsgInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

/**
 * The subclass keeps the Result<PushMsgInfo> type at runtime so Gson can read it from getType().
 */
class PushMsgResultType extends TypeToken<Result<PushMsgInfo>> {
    final ApiService owner;
    PushMsgResultType(ApiService owner) {
        this.owner = owner;
    }
}
