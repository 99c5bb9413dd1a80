package com.daltalix.fhrinstruments.angle.activity;

import com.android.volley.Response;
import com.daltalix.fhrinstruments.bean.response.Result;

class FetalMovementDeleteResponseListener implements Response.Listener {
    final FetalMovementListActivity activity;
    final int position;

    FetalMovementDeleteResponseListener(FetalMovementListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onResponse(Object baseResult) {
        this.handleDeleteResult((Result) baseResult);
    }

    public void handleDeleteResult(Result<?> data) {
        // Loading is dismissed on every response. The row at the stored position is removed only
        // when msg is 1.
        activity.cancelLoading();
        if (data != null && data.msg == 1) {
            activity.adapter.removeItemById(position);
        }
    }
}
