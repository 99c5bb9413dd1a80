/*
 * Subclassing Gson's TypeToken captures Result<HomeChannelNews.ChannelNews>, a nested payload
 * type, for deserialization; the constructor only stores the given DataService.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.HomeChannelNews;
import com.daltalix.fhrinstruments.bean.response.Result;

class HomeChannelNewsResultTypeB extends TypeToken<Result<HomeChannelNews.ChannelNews>> {
    final DataService service;

    HomeChannelNewsResultTypeB(DataService service) {
        this.service = service;
    }
}
