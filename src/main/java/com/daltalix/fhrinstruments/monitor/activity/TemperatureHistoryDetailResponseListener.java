/*
 * Takes the temperature detail response and draws its first record on the activity's chart.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import com.android.volley.Response;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.TemperatureInfo;
import com.daltalix.fhrinstruments.event.RequestFinishedEvent;

class TemperatureHistoryDetailResponseListener implements Response.Listener {
    final TemperatureHistoryDetailActivity activity;

    TemperatureHistoryDetailResponseListener(TemperatureHistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        showDetail((Result) response);
    }

    public void showDetail(Result<TemperatureInfo> result) {
        // The request-finished event is posted before validation, so listeners learn of completion
        // even when the result is then rejected.
        MyApp_.getInstance().eventBus.post(new RequestFinishedEvent());
        // Null or empty data and msg 0 all end in the same network error toast; when several
        // records arrive, only the first is used.
        if (result == null || result.data == null || result.data.isEmpty() || result.msg == 0) {
            MyApp_.getInstance().showToast("网络异常");
            return;
        }
        TemperatureInfo detail = result.data.get(0);
        this.activity.chartView.setTemperatureInfo(detail);
    }
}
