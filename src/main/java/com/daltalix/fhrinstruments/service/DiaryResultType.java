/*
 * Subclassing Gson's TypeToken captures Result<DiaryInfo> as a generic type for deserialization;
 * the constructor stores the DataService.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.DiaryInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class DiaryResultType extends TypeToken<Result<DiaryInfo>> {
    final DataService service;

    DiaryResultType(DataService service) {
        this.service = service;
    }
}
