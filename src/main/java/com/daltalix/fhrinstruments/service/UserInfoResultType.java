/*
 * Gson type token for Result<UserInfo>, keeping the argument past erasure. owner records the
 * ApiService that created it.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UserInfo;

class UserInfoResultType extends TypeToken<Result<UserInfo>>{
    final ApiService owner;

    UserInfoResultType(ApiService owner) {
        this.owner = owner;
    }
}
