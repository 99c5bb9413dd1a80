/*
 * Gson type token for Result<BPTimeInfo>; subclassing TypeToken keeps the generic argument at
 * runtime, and the instance holds the ApiService it was built with.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.BPTimeInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class BPTimeResultType extends TypeToken<Result<BPTimeInfo>> {

    BPTimeResultType(ApiService helper) {
        super();
        this.helper = helper;
    }

    final ApiService helper;
}
