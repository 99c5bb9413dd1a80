/*
 * Volley error callback for the urine check-time request: any error only shows a fixed
 * network-error toast and leaves the fragment and its pager as they were.
 */
package com.daltalix.fhrinstruments.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.daltalix.fhrinstruments.MyApp_;

class UrineNewHistoryErrorListener implements Response.ErrorListener {
	
    final UrineNewHistoryFragment fragment;

    UrineNewHistoryErrorListener(UrineNewHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MyApp_.getInstance().showToast("网络异常");
    }
}
