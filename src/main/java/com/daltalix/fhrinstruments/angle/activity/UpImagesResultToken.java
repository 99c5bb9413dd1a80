/*
 * Gson TypeToken that captures the full Result<UpImagesInfo> type so a response keeps its generic
 * element type when deserialized; it also holds an AdvisoryDetailActivity reference.
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UpImagesInfo;

class UpImagesResultToken extends TypeToken<Result<UpImagesInfo>> {
    final AdvisoryDetailActivity activity;

    UpImagesResultToken(AdvisoryDetailActivity activity) {
        this.activity = activity;
    }
}
