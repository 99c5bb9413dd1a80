/*
 * Retry-click handler for a PullRefreshFramentActivity that needs a network connection. It hides
 * the error view, starts the spinner when the list exists and paging is enabled, then refreshes.
 */
package com.daltalix.fhrinstruments.base;

import android.view.View;

import com.daltalix.fhrinstruments.MyApp_;

class PullRefreshFramentClickListener implements View.OnClickListener {
    final PullRefreshFramentActivity activity;

    PullRefreshFramentClickListener(PullRefreshFramentActivity pullRefreshActivity) {

        super();
        activity = pullRefreshActivity;
    }

    @Override
    public void onClick(View v) {
        // With no connection the click is ignored and the error view remains.
        if (MyApp_.getInstance().isNetworkConnected()) {
            activity.hideErrorView();
            if (activity.getPullListView() != null && activity.isPageEnabled()) {
                activity.getPullListView().setRefreshing();
            }
            activity.onRefresh();
        }
    }
}
