/*
 * Gson type token for Result<VerificationInfo>, preserving the generic argument for
 * deserialization. owner holds the creating ApiService.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.VerificationInfo;

class VerificationResultType extends TypeToken<Result<VerificationInfo>> {
    final ApiService owner;

    VerificationResultType(ApiService owner) {
        this.owner = owner;
    }
}
