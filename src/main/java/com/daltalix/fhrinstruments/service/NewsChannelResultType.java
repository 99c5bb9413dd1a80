/*
 * Gson type token for Result<NewsChannelInfo>. The subclass keeps that argument at run time, and
 * owner holds the ApiService that constructed it.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.NewsChannelInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class NewsChannelResultType extends TypeToken<Result<NewsChannelInfo>> {
    final ApiService owner;

    NewsChannelResultType(ApiService owner) {
        this.owner = owner;
    }
}
