/*
 * Gson type token for ResultNews<NewsListInfo>; subclassing TypeToken keeps the generic argument
 * at runtime, and the instance holds the ApiService it was built with.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.NewsListInfo;
import com.daltalix.fhrinstruments.bean.response.ResultNews;

class NewsListResultType extends TypeToken<ResultNews<NewsListInfo>> {

    NewsListResultType(ApiService helper) {
        super();
        this.helper = helper;
    }

    final ApiService helper;

}
