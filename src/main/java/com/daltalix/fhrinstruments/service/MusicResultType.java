/*
 * Subclassing Gson's TypeToken captures Result<MusicInfo> as a generic type for deserialization;
 * the constructor stores the DataService.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.music.bean.MusicInfo;

class MusicResultType extends TypeToken<Result<MusicInfo>> {
    final DataService service;

    MusicResultType(DataService service) {
        this.service = service;
    }
}
