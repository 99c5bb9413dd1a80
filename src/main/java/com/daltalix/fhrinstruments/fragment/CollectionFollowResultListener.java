/*
 * Applies the outcome of a follow request to the collection list. An invalid reply posts an empty
 * LabeledText, and a message box posts its text. The loading indicator is hidden only when neither
 * happens, and only msg 1 updates the adapter.
 */
package com.daltalix.fhrinstruments.fragment;

import com.android.volley.Response;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.event.HideLoadingEvent;
import com.daltalix.fhrinstruments.model.LabeledText;
import com.daltalix.fhrinstruments.util.DensityUtil;

class CollectionFollowResultListener implements Response.Listener {
    final CollectionFragment fragment;
    public String docId;
    public boolean isFollow;

    public void onResponse(Object response) {
        this.handleResult((Result) response);
    }

    public CollectionFollowResultListener(CollectionFragment fragment, String docId, boolean isFollow) {
        this.fragment = fragment;
        this.docId = docId;
        this.isFollow = isFollow;
    }

    public void handleResult(Result<?> result) {
        if (DensityUtil.isInvalid(result)) {
            MyApp_.getInstance().eventBus.post(new LabeledText());
        } else if (DensityUtil.hasMsgbox(result)) {
            MyApp_.getInstance().eventBus.post(new LabeledText(result.msgbox));
        } else {
            MyApp_.getInstance().eventBus.post(new HideLoadingEvent());
            if (result.msg == 1) {
                // setCollected receives the opposite of isFollow. A state "1" request marks the
                // row not collected, and a state "0" request marks it collected. docId is parsed
                // through DensityUtil.parseInt.
                this.fragment.listAdapter.setCollected(DensityUtil.parseInt(this.docId), !this.isFollow);
            }
        }

    }
}
