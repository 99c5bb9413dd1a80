/*
 * Volley error handler for sign requests. It always posts RequestFailedEvent on the app event bus,
 * and shows a failure toast only when the URL contains "offlineSign".
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.events.RequestFailedEvent;

class SignErrorListener implements Response.ErrorListener {
    final CommentWebActivity activity;
    final String url;

    SignErrorListener(CommentWebActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        MyApp_.getInstance().eventBus.post(new RequestFailedEvent());
        // Failures on other URLs produce the event but no toast.
        if (url.contains("offlineSign")) {
            MyApp_.getInstance().showToast("签到失败");
        }
    }
}
