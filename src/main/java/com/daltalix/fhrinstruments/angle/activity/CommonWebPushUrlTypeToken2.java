/*
 * Another Gson TypeToken subclass for Result<PushUrlResp>, keeping the full generic type for JSON
 * parsing and holding the given CommonWebActivity.
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.PushUrlResp;
import com.daltalix.fhrinstruments.bean.response.Result;

class CommonWebPushUrlTypeToken2 extends TypeToken<Result<PushUrlResp>> {

    final CommonWebActivity activity;


    /**
     * Constructor
     */
    CommonWebPushUrlTypeToken2(CommonWebActivity act) {
        activity = act;
    }
}
