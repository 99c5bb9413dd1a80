/*
 * Volley error callback that posts a RequestFailedEvent on the application's event bus for every
 * failure. It also shows a toast when the URL given at construction contains offlineSign.
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.events.RequestFailedEvent;

class CommonWebSignErrorListener implements Response.ErrorListener {

    final CommonWebActivity activity;

    final String url;


    /**
     * Constructor
     */
    CommonWebSignErrorListener(CommonWebActivity act, String str) {
        activity = act;
        url = str;
    }


    /**
     * OnErrorResponse event listener
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        MyApp_.getInstance().eventBus.post(new RequestFailedEvent());
        // This is a plain substring test, so any URL with offlineSign anywhere in it, query
        // included, gets the toast.
        if (url.contains("offlineSign")) {
            MyApp_.getInstance().showToast("签到失败");
        }
    }
}
