/*
 * Gson type token for Result<UserInfo>, keeping the type argument past erasure. owner records the
 * creating ApiService.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UserInfo;

class SecondUserInfoResultType extends TypeToken<Result<UserInfo>> {
    final ApiService owner;

    SecondUserInfoResultType(ApiService owner) {
        this.owner = owner;
    }
}
