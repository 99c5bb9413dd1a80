/*
 * Handles the reply to a delete request in ReplyMessageFragment. A msg of 1 clears the whole reply
 * adapter and shows a toast.
 */
package com.daltalix.fhrinstruments.fragment;

import com.android.volley.Response;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.bean.response.Result;

class ReplyMessageDeleteListener implements Response.Listener {

    final private ReplyMessageFragment fragment;

    ReplyMessageDeleteListener(ReplyMessageFragment fragment) {
        this.fragment = fragment;
    }

    public void onResponse(Object obj) {
        handleDeleteResult((Result) obj);
    }

    public void handleDeleteResult(Result<?> result) {
        // Any other msg leaves the list unchanged and shows nothing.
        if (result.msg == 1) {
            fragment.replyAdapter.clear();
            MyApp_.getInstance().showToast("\u5220\u9664\u6210\u529F!");
        }



    }
}
