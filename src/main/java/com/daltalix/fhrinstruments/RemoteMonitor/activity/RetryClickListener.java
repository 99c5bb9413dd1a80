/*
 * Click listener holding a RemoteMonitorExplainActivity; each click calls showLoading on it and
 * keeps no other state.
 */
package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import android.view.View;

/**
 * 出错页点击后重新显示加载
 */
class RetryClickListener implements View.OnClickListener {

    final RemoteMonitorExplainActivity activity;

    RetryClickListener(RemoteMonitorExplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showLoading();
    }
}
