/*
 * Volley listener for an action on one appointment order: it reports the server's message on the
 * app event bus and, on success, removes that order's row from the list adapter.
 */
package com.daltalix.fhrinstruments.fragment;

import com.android.volley.Response;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.model.LabeledText;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.util.DensityUtil;

class AppointOrderActionListener implements Response.Listener {
    final AppointOrderListFragment fragment;
    final int position;

    AppointOrderActionListener(AppointOrderListFragment f, int p) {
        fragment = f;
        position = p;
    }

    @Override
    public void onResponse(Object response) {
        handleResult((Result) response);
    }

    public void handleResult(Result<?> result) {
        // An empty result posts a LabeledText with no text and skips the removal.
        if (DensityUtil.isEmpty(result)) {
            MyApp_.getInstance().eventBus.post(new LabeledText());
            return;
        }
        MyApp_.getInstance().eventBus.post(new LabeledText(result.msgbox));
        // Only msg 1 counts as success; position was captured when the request was made, so it
        // must still match the row.
        if (result.msg == 1) {
            fragment.adapter.removeItem(position);
        }
    }
}
