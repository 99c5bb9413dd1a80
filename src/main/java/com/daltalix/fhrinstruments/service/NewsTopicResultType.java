/*
 * Gson type token for Result<NewsTopicInfo>; subclassing TypeToken keeps the generic argument at
 * runtime, and the instance holds the ApiService it was built with.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.NewsTopicInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class NewsTopicResultType extends TypeToken<Result<NewsTopicInfo>>{
    NewsTopicResultType(ApiService helper) {
        super();
        this.helper = helper;
    }

    final ApiService helper;

}
