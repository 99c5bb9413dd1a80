/*
 * Retry-click handler for a pull-to-refresh activity that needs a network connection: it hides the
 * error view, shows the pull spinner when allowed, and triggers a refresh.
 */
package com.daltalix.fhrinstruments.base;

import android.view.View;

import com.daltalix.fhrinstruments.MyApp_;

class PullRefreshClickListener implements View.OnClickListener {
    final PullRefreshActivity activity;

    PullRefreshClickListener(PullRefreshActivity pullRefreshActivity) {
        activity = pullRefreshActivity;
    }

    @Override
    public void onClick(View v) {
        // A click made while offline does nothing, so the error view stays on screen.
        if (MyApp_.getInstance().isNetworkConnected()) {
            activity.hideErrorView();
            if (activity.getPullListView() != null && activity.isPullEnabled()) {
                activity.getPullListView().setRefreshing();
            }
            activity.onRefresh();
        }
    }
}
