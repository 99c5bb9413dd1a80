/*
 * Subclassing Gson's TypeToken captures the generic type Result<UserInfo>, so getType() keeps its
 * type argument at run time; each instance also holds an ApiService.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.UserInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class UserInfoResultTypeB2 extends TypeToken<Result<UserInfo>> {
    final ApiService service;

    UserInfoResultTypeB2(ApiService service) {
        this.service = service;
    }
}
