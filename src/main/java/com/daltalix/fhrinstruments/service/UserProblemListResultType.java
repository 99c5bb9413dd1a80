/*
 * Subclassing Gson's TypeToken captures Result<UserProblemListInfo> as a full generic type for
 * deserialization; the constructor only stores the given DataService.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UserProblemListInfo;

class UserProblemListResultType extends TypeToken<Result<UserProblemListInfo>> {
    final DataService service;

    UserProblemListResultType(DataService service) {
        this.service = service;
    }
}
