/*
 * Handles a failed Volley request for a PullRefreshFramentActivity by stopping loading and the
 * spinner, and showing a network error for an empty first page.
 */
package com.daltalix.fhrinstruments.base;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class PullRefreshFramentErrorListener implements Response.ErrorListener {
    final PullRefreshFramentActivity activity;

    public PullRefreshFramentErrorListener(PullRefreshFramentActivity pullRefreshActivity) {
        activity = pullRefreshActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.cancelLoading();
        activity.getPullListView().onRefreshComplete();
        if (activity.pageNo == 1 && activity.isListEmpty()) {
            activity.showNetError();
        }
        // Rolls the page counter back after a failure, so pageNo 3 becomes 2, while page 1 stays
        // at 1.
        if (activity.pageNo > 1) {
            activity.pageNo--;
        }
    }
}
