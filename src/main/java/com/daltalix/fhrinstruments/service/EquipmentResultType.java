/*
 * Gson type token describing Result<EquipmentInfo>, so deserialization yields a typed
 * EquipmentInfo payload. owner records the ApiService that created it.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.EquipmentInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class EquipmentResultType extends TypeToken<Result<EquipmentInfo>> {
    final ApiService owner;

    EquipmentResultType(ApiService owner) {
        this.owner = owner;
    }
}
