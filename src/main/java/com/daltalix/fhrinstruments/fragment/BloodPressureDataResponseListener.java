/*
 * Volley listener for blood-pressure detail: empty or message results post a LabeledText, and a
 * result with msg 1 hands its first BPDetailInfo to the fragment and feeds that item's readings to
 * the chart.
 */
package com.daltalix.fhrinstruments.fragment;

import com.android.volley.Response;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.model.LabeledText;
import com.daltalix.fhrinstruments.bean.response.BPDetailInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.util.DensityUtil;

import java.util.ArrayList;

class BloodPressureDataResponseListener implements Response.Listener {
    final BloodPressureDataFragment fragment;

    BloodPressureDataResponseListener(BloodPressureDataFragment f) {
        fragment = f;
    }

    @Override
    public void onResponse(Object response) {
        handleResult((Result<BPDetailInfo>) response);
    }

    public void handleResult(Result<BPDetailInfo> result) {
        // An empty result posts a fixed text rather than the blank LabeledText used by other
        // listeners.
        if (DensityUtil.isEmpty(result)) {
            MyApp_.getInstance().eventBus.post(new LabeledText("数据异常"));
        } else if (DensityUtil.hasMessage(result)) {
            MyApp_.getInstance().eventBus.post(new LabeledText(result.msgbox));
        } else if (result.msg == 1) {
            ArrayList<BPDetailInfo> list = result.data;
            if (list != null && list.size() > 0) {
                BPDetailInfo data = list.get(0);
                // The detail is delivered before the chart update, and the chart is only set when
                // the item has at least one reading, so an empty reading list leaves the chart
                // untouched.
                BloodPressureDataFragment.deliverDetail(fragment, data);
                if (data.list != null && data.list.size() > 0) {
                    fragment.chartView.setPressureList(data.list);
                }
            }
        }
    }

}
