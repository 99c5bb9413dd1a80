/*
 * Subclassing Gson's TypeToken captures ResultNews<NewsTopicListInfo>, not Result, as a generic
 * type for deserialization; the constructor only stores the given DataService.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.NewsTopicListInfo;
import com.daltalix.fhrinstruments.bean.response.ResultNews;

class NewsTopicListResultType2 extends TypeToken<ResultNews<NewsTopicListInfo>> {
    final DataService service;

    NewsTopicListResultType2(DataService service) {
        this.service = service;
    }
}
