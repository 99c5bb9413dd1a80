/*
 * Handles the server reply to deleting one advisory row. It always posts a result event on the app
 * event bus. On success it drops the row at the position captured when the listener was built,
 * then switches the fragment to its empty view once the adapter has no rows left.
 */
package com.daltalix.fhrinstruments.fragment;

import com.android.volley.Response;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.model.LabeledText;
import com.daltalix.fhrinstruments.event.RequestDoneEvent;
import com.daltalix.fhrinstruments.util.DensityUtil;

class AdvisoryDeleteListener implements Response.Listener {
    final FreeAdvisoryListFragment fragment;
    final int position;

    AdvisoryDeleteListener(FreeAdvisoryListFragment _fragment, int p) {
        fragment = _fragment;
        position = p;
    }

    @Override
    public void onResponse(Object t) {
        handleResult((Result) t);
    }

    public void handleResult(Result<?> result) {
        if (DensityUtil.isError(result)) {
            MyApp_.getInstance().eventBus.post(new LabeledText());
        } else
        {
            MyApp_.getInstance().eventBus.post(new RequestDoneEvent());

            // Only msg 1 removes the row. Any other value leaves the list as it is, although the
            // done event has already been posted.
            if (result.msg == 1) {
                fragment.advisoryAdapter.removeItem(position);
            }

            // This check runs whether or not a row was removed, so a list that was already empty
            // also ends on the empty view.
            if (fragment.advisoryAdapter.getCount() <= 0) {
                fragment.showEmptyView();
            }
        }
    }
}
