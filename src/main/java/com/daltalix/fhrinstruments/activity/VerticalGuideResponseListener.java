/*
 * Raw Volley listener that casts each response to Result and passes it to handleResult, whose body
 * is empty.
 */
package com.daltalix.fhrinstruments.activity;

import com.android.volley.Response;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UserInfo;

class VerticalGuideResponseListener implements Response.Listener {
    final VerticalGuideActivity activity;

    VerticalGuideResponseListener(VerticalGuideActivity verticalGuideActivity) {
        this.activity = verticalGuideActivity;
    }

    public void handleResult(Result<UserInfo> result) {
    }

    @Override
    public void onResponse(Object response) {
        // The cast is unchecked, so a response that is not a Result throws ClassCastException
        // here.
        this.handleResult((Result) response);
    }
}
