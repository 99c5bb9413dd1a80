/*
 * Gson type token for Result<UserInfo>. Its subclass form preserves the argument at run time, and
 * owner holds the ApiService.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UserInfo;

class ThirdUserInfoResultType extends TypeToken<Result<UserInfo>> {
    final ApiService owner;

    ThirdUserInfoResultType(ApiService owner) {
        this.owner = owner;
    }
}
