/*
 * Base Volley listener for VolleyFragment requests: it screens each Result for empty, message and
 * error cases and only passes a response that clears all three to the subclass's onSuccess.
 */
package com.daltalix.fhrinstruments.fragment;

import com.android.volley.Response;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.model.LabeledText;
import com.daltalix.fhrinstruments.event.RequestCompleteEvent;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.util.DensityUtil;

public abstract class VolleyFragmentResponseListener<T> implements Response.Listener<T> {
    final VolleyFragment fragment;
    boolean finished;

    public VolleyFragmentResponseListener(VolleyFragment f) {
        fragment = f;
        finished = false;
    }

    @Override
    public void onResponse(T response) {
        Result result = (Result) response;
        // Empty and message results call reloadData, while an error result calls loadData; the
        // checks run in this order, so the first matching case wins.
        if (DensityUtil.isEmpty(result)) {
            fragment.showMessage(null);
            fragment.reloadData();
        } else if (DensityUtil.hasMessage(result)) {
            fragment.showMessage(result.msgbox);
            fragment.reloadData();
        } else if (DensityUtil.isError(result)) {
            fragment.showMessage(result.msgbox);
            fragment.loadData();
        } else {
            // RequestCompleteEvent is posted before onSuccess, so event subscribers may run before
            // the subclass has handled the data.
            MyApp_.getInstance().eventBus.post(new RequestCompleteEvent());
            onSuccess(response);
        }
    }

    public abstract void onSuccess(T response);
}
