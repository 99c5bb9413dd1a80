/*
 * A Gson TypeToken subclass captures Result<UserInfo> with its type argument intact for getType();
 * each instance carries the ApiService it was built with.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.UserInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class UserInfoResultTypeC extends TypeToken<Result<UserInfo>> {
    final ApiService service;

    UserInfoResultTypeC(ApiService service) {
        this.service = service;
    }
}
