/*
 * Gson type token for Result<ReplyMessage>; subclassing TypeToken keeps the generic argument at
 * runtime, and the instance holds the ApiService it was built with.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.ReplyMessage;
import com.daltalix.fhrinstruments.bean.response.Result;

class ReplyMessageResultType extends TypeToken<Result<ReplyMessage>> {

    ReplyMessageResultType(ApiService helper) {
        super();
        this.helper = helper;
    }

    final ApiService helper;

}
