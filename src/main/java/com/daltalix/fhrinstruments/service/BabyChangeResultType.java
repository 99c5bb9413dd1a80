/*
 * Gson type token for Result<BabyChangeInfo>. The subclass preserves that generic argument past
 * erasure, and owner records the ApiService that built it.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.BabyChangeInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class BabyChangeResultType extends TypeToken<Result<BabyChangeInfo>> {
    final ApiService owner;
    BabyChangeResultType(ApiService owner) {
        this.owner = owner;
    }
}
