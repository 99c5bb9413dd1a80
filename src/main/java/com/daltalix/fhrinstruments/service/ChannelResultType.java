/*
 * Subclassing Gson's TypeToken captures Result<Channel> as a generic type for deserialization; the
 * constructor stores the DataService.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Channel;
import com.daltalix.fhrinstruments.bean.response.Result;

class ChannelResultType extends TypeToken<Result<Channel>> {
    final DataService service;

    ChannelResultType(DataService service) {
        this.service = service;
    }
}
