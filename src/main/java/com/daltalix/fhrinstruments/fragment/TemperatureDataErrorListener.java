package com.daltalix.fhrinstruments.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.event.RequestFinishedEvent;

class TemperatureDataErrorListener implements Response.ErrorListener {

    private final TemperatureDataFragment fragment;

    TemperatureDataErrorListener(TemperatureDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // As a reply does, the wait is ended; a toast is shown and the fragment is not touched.
        MyApp_.getInstance().eventBus.post(new RequestFinishedEvent());
        MyApp_.getInstance().showToast("\u7f51\u7edc\u5f02\u5e38");
    }
}
