/*
 * Records the generic type Result<UpImagesInfo> at runtime so Gson can deserialize responses into
 * it. This works because the subclass keeps its type argument.
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UpImagesInfo;

class UpImagesTypeToken extends TypeToken<Result<UpImagesInfo>> {
    final FetalMovementListActivity activity;

    UpImagesTypeToken(FetalMovementListActivity activity) {
        this.activity = activity;
    }

}
