package com.daltalix.fhrinstruments.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.daltalix.fhrinstruments.MyApp_;

class TemperatureDataErrorListener implements Response.ErrorListener {

    private final TemperatureDataFragment fragment;

    TemperatureDataErrorListener(TemperatureDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only a toast is shown. The fragment itself is not touched on failure.
        MyApp_.getInstance().showToast("\u7f51\u7edc\u5f02\u5e38");
    }
}
