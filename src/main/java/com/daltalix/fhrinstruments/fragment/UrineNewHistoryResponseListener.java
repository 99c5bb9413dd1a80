/*
 * Handles the list of urine check times. Invalid or failed results become LabeledText events on
 * the app's event bus. A non-empty success list is stored on the fragment, reversed in place and
 * passed to showTimes. An empty success list changes nothing.
 */
package com.daltalix.fhrinstruments.fragment;

import com.android.volley.Response;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UrineCheckTimeInfo;
import com.daltalix.fhrinstruments.model.LabeledText;
import com.daltalix.fhrinstruments.util.DensityUtil;

import java.util.Collections;

class UrineNewHistoryResponseListener implements Response.Listener {
	
    final UrineNewHistoryFragment fragment;

    UrineNewHistoryResponseListener(UrineNewHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResponse(Object response) {
        this.handleResult((Result<UrineCheckTimeInfo>) response);
    }

    public void handleResult(Result<UrineCheckTimeInfo> result) {
        if (DensityUtil.isInvalid(result)) {
            MyApp_.getInstance().eventBus.post(new LabeledText("数据异常"));
        } else if (DensityUtil.isFailed(result)) {
            MyApp_.getInstance().eventBus.post(new LabeledText(result.msgbox));
        } else {
            if (result.data.size() > 0) {
                fragment.records = result.data;
                // Reverses the one list object that both result.data and records refer to, so both
                // see the new order; for example [a, b, c] becomes [c, b, a].
                Collections.reverse(fragment.records);
                fragment.showTimes(fragment.records);
            }
        }

    }
}
