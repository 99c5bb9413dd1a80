/*
 * Gson TypeToken subclass capturing Result<UserInfo>; AutoLoginTask builds it for its user-info
 * request, and it holds that task.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UserInfo;

class UserInfoResultTypeB extends TypeToken<Result<UserInfo>> {
    final AutoLoginTask task;

    UserInfoResultTypeB(AutoLoginTask task) {
        this.task = task;
    }
}
