/*
 * Gson type token for Result<NewsInfo>; subclassing TypeToken keeps the generic argument at
 * runtime, and the instance holds the ApiService it was built with.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.NewsInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class NewsInfoResultType extends TypeToken<Result<NewsInfo>> {

    NewsInfoResultType(ApiService helper) {
        super();
        this.helper = helper;
    }

    final ApiService helper;

}
