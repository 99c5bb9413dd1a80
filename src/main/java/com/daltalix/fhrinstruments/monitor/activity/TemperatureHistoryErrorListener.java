/*
 * When a temperature history request fails, stops the pull-to-refresh spinner so the list can be
 * pulled again, and shows a network error toast.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.daltalix.fhrinstruments.MyApp_;

class TemperatureHistoryErrorListener implements Response.ErrorListener {
    final TemperatureHistoryActivity activity;

    TemperatureHistoryErrorListener(TemperatureHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.activity.getPullListView().onRefreshComplete();
        MyApp_.getInstance().showToast("网络异常");
    }
}
