/*
 * Subclassing Gson's TypeToken captures Result<UserInfo> as a generic type for deserialization;
 * the constructor only stores the DataService.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UserInfo;

class UserInfoResultTypeA extends TypeToken<Result<UserInfo>> {
    final DataService service;

    UserInfoResultTypeA(DataService service) {
        this.service = service;
    }
}
