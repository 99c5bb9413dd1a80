package com.daltalix.fhrinstruments.base;

import android.view.View;

import com.daltalix.fhrinstruments.MyApp_;

class PullRefreshFramentClickListener implements View.OnClickListener {
    final PullRefreshFramentActivity activity;

    PullRefreshFramentClickListener(PullRefreshFramentActivity pullrefreshframentactivity) {

        super();
        activity = pullrefreshframentactivity;
    }

    @Override
    public void onClick(View v) {
        if (MyApp_.getInstance().isNetworkAvailable()) {
            activity.hideErrorView();
            if (activity.initView() != null && activity.isPageEnabled()) {
                activity.initView().setRefreshing();
            }
            activity.onRefresh();
        }
    }
}
