/*
 * Receives a Volley reply and casts it to Result. It then checks for a non-null result and data,
 * msg 1 and a true first data value.
 */
package com.daltalix.fhrinstruments.fragment;

import com.android.volley.Response;
import com.daltalix.fhrinstruments.bean.response.Result;

class RecorderNewBooleanResultListener implements Response.Listener {
    private final RecorderNewFragment fragment;

    RecorderNewBooleanResultListener(RecorderNewFragment fragment) {
        this.fragment = fragment;
    }

    public void onResponse(Object obj) {
        handleBooleanResult((Result) obj);
    }

    public void handleBooleanResult(Result<Boolean> result) {
        if (result != null && result.data != null && result.msg == 1 && result.data.get(0).booleanValue()) {
        }

    }
}
