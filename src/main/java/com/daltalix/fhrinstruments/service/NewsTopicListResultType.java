/*
 * Gson type token for ResultNews<NewsTopicListInfo>; subclassing TypeToken keeps the generic
 * argument at runtime, and the instance holds the ApiService it was built with.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.NewsTopicListInfo;
import com.daltalix.fhrinstruments.bean.response.ResultNews;

class NewsTopicListResultType extends TypeToken<ResultNews<NewsTopicListInfo>>{
    NewsTopicListResultType(ApiService helper) {
        super();
        this.helper = helper;
    }

    final ApiService helper;

}
