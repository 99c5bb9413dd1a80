/*
 * Gson type token for Result<WeightDetailInfo>, kept at runtime by subclassing TypeToken; the
 * instance holds the ApiService passed to its constructor.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.WeightDetailInfo;

class WeightDetailResultType2 extends TypeToken<Result<WeightDetailInfo>> {

    WeightDetailResultType2(ApiService helper) {
        super();
        this.helper = helper;
    }

    final ApiService helper;
}
