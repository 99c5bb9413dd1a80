/*
 * Handles the reply to the request made for the reply item at position. Invalid results and
 * results carrying an error message post a LabeledText on the event bus; other results post a
 * RequestFinishedEvent.
 */
package com.daltalix.fhrinstruments.fragment;

import com.android.volley.Response;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.model.LabeledText;
import com.daltalix.fhrinstruments.event.RequestFinishedEvent;
import com.daltalix.fhrinstruments.util.DensityUtil;

class ReplyMessageSendListener implements Response.Listener {

    final private ReplyMessageFragment fragment;

    final private int position;

    ReplyMessageSendListener(ReplyMessageFragment fragment, int i) {
        this.fragment = fragment;
        position = i;
    }

    public void onResponse(Object obj) {
        handleSendResult((Result) obj);
    }

    public void handleSendResult(Result<?> result) {
        // An invalid result posts an empty LabeledText, while one with an error message posts a
        // LabeledText carrying msgbox.
        if (DensityUtil.isInvalid(result)) {
            MyApp_.getInstance().eventBus.post(new LabeledText());
        } else if (DensityUtil.hasErrorMessage(result)) {
            MyApp_.getInstance().eventBus.post(new LabeledText(result.msgbox));
        } else {
            MyApp_.getInstance().eventBus.post(new RequestFinishedEvent());
            // Only msg 1 removes the item at the stored position from the adapter.
            if (result.msg == 1) {
                fragment.replyAdapter.removeReply(position);
            }
        }

    }
}
