/*
 * Captures the generic type Result<PushUrlResp> as a Gson TypeToken, which keeps the type argument
 * past erasure, and holds the CommentWebActivity it was made for.
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.daltalix.fhrinstruments.bean.response.PushUrlResp;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.google.gson.reflect.TypeToken;

class PushUrlByIdCallback extends TypeToken<Result<PushUrlResp>> {
    final CommentWebActivity activity;

    PushUrlByIdCallback(CommentWebActivity activity) {
        this.activity = activity;
    }
}
