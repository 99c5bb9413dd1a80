/*
 * Gson type token for Result<VersionInfo>, matching VersionCheckResultType's shape. owner holds
 * the creating ApiService.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.VersionInfo;

class VersionResultType extends TypeToken<Result<VersionInfo>> {
    final ApiService owner;

    VersionResultType(ApiService owner) {
        this.owner = owner;
    }
}
