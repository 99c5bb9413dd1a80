/*
 * Volley listener that turns a Result into feedback for BabyChangeFragment: empty, message and
 * error results post a LabeledText on the app event bus, and a result with msg 1 posts
 * RequestCompleteEvent and shows its first item.
 */
package com.daltalix.fhrinstruments.fragment;

import com.android.volley.Response;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.model.LabeledText;
import com.daltalix.fhrinstruments.event.RequestCompleteEvent;
import com.daltalix.fhrinstruments.bean.response.BabyChangeInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.util.DensityUtil;

class BabyChangeResponseListener<T> implements Response.Listener<T> {
    final BabyChangeFragment fragment;
    boolean loaded;

    public BabyChangeResponseListener(BabyChangeFragment f) {
        fragment = f;
        loaded = false;
    }

    @Override
    public void onResponse(T response) {
        Result result = (Result) response;
        // The checks run in order, so a result that both has a message and is an error is reported
        // once, through the message branch.
        if (DensityUtil.isEmpty(result)) {
            MyApp_.getInstance().eventBus.post(new LabeledText());
        } else if (DensityUtil.hasMessage(result)) {
            MyApp_.getInstance().eventBus.post(new LabeledText(result.msgbox));
        } else if (DensityUtil.isError(result)) {
            MyApp_.getInstance().eventBus.post(new LabeledText(result.msgbox));
        } else {
            if (result.msg == 1) {
                MyApp_.getInstance().eventBus.post(new RequestCompleteEvent());
                // When msg is 1, data must hold at least one BabyChangeInfo; the isAdded check
                // keeps a fragment that was detached while the request ran from being updated.
                BabyChangeInfo info = (BabyChangeInfo) result.data.get(0);
                if (fragment.isAdded())
                    fragment.showInfo(info);
            }
        }
    }

}
