/*
 * Network failure callback for blood sugar home requests: it hides the loading indicator, then
 * shows a network-error toast, without touching fragment state.
 */
package com.daltalix.fhrinstruments.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.event.HideLoadingEvent;

class BloodSugarHomeErrorListener implements Response.ErrorListener {
    final BloodSugarHomeFragment fragment;

    BloodSugarHomeErrorListener(BloodSugarHomeFragment fragment) {
        this.fragment = fragment;
    }

    public void onErrorResponse(VolleyError error) {
        MyApp_.getInstance().eventBus.post(new HideLoadingEvent());
        MyApp_.getInstance().showToast("网络错误");
    }
}
