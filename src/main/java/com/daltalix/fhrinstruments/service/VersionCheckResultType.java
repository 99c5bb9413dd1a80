/*
 * Gson type token for Result<VersionInfo>. The subclass keeps that argument at run time, and owner
 * records the ApiService that built it.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.VersionInfo;

class VersionCheckResultType extends TypeToken<Result<VersionInfo>> {
    final ApiService owner;

    VersionCheckResultType(ApiService owner) {
        this.owner = owner;
    }
}
