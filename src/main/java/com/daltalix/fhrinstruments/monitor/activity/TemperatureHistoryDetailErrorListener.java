/*
 * Volley error callback for the temperature detail request: every failure, of any kind, shows a
 * network error toast and leaves the chart unchanged.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.daltalix.fhrinstruments.MyApp_;

class TemperatureHistoryDetailErrorListener implements Response.ErrorListener {
    final TemperatureHistoryDetailActivity activity;

    TemperatureHistoryDetailErrorListener(TemperatureHistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MyApp_.getInstance().showToast("网络异常");
    }
}
