package com.daltalix.fhrinstruments.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.util.DensityUtil;

class TemperatureHistoryErrorListener implements Response.ErrorListener {

    private final TemperatureHistoryFragment fragment;

    TemperatureHistoryErrorListener(TemperatureHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MyApp_.getInstance().showToast("\u7f51\u7edc\u5f02\u5e38");
        new TemperatureDataFragment();
        // Each failure appends one page for today to pages, after the toast.
        fragment.pages.add(TemperatureDataFragment.newInstance(DensityUtil.getToday(), null));
    }
}
