/*
 * Handles a temperature reply for TemperatureDataFragment. A RequestFinishedEvent is posted first
 * in every case; then the first TemperatureInfo goes to updateDisplay, or a toast is shown.
 */
package com.daltalix.fhrinstruments.fragment;

import com.android.volley.Response;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.TemperatureInfo;
import com.daltalix.fhrinstruments.event.RequestFinishedEvent;

class TemperatureDataResultListener implements Response.Listener {

    private final TemperatureDataFragment fragment;

    TemperatureDataResultListener(TemperatureDataFragment fragment) {
        this.fragment = fragment;
    }

    public void onResponse(Object obj) {
        handleTemperatureResult((Result) obj);
    }

    public void handleTemperatureResult(Result<TemperatureInfo> result) {
        MyApp_.getInstance().eventBus.post(new RequestFinishedEvent());
        // A null result, null data or msg 0 counts as failure. Any non-zero msg, not only 1,
        // counts as success.
        if (result != null && result.data != null && result.msg != 0) {
            fragment.updateDisplay(result.data.get(0));
        } else {
            MyApp_.getInstance().showToast("\u7f51\u7edc\u5f02\u5e38");
        }
    }
}
