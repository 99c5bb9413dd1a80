/*
 * Gson type token for Result<NewsCommentInfo>; subclassing TypeToken keeps the generic argument at
 * runtime, and the instance holds the ApiService it was built with.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.NewsCommentInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class NewsCommentResultType extends TypeToken<Result<NewsCommentInfo>>{
    NewsCommentResultType(ApiService helper) {
        super();
        this.helper = helper;
    }

    final ApiService helper;

}
