/*
 * Captures the generic type Result<PushUrlResp> as a Gson TypeToken subclass for deserialization,
 * and holds the CommonWebActivity passed in.
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.PushUrlResp;
import com.daltalix.fhrinstruments.bean.response.Result;

class CommonWebPushUrlTypeToken extends TypeToken<Result<PushUrlResp>> {
    final CommonWebActivity activity;

    CommonWebPushUrlTypeToken(CommonWebActivity activity) {
        this.activity = activity;
    }
}
