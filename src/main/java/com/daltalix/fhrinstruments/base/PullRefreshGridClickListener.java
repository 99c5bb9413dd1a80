/*
 * Click handler that retries loading a grid screen, but only while the app reports a network
 * connection; otherwise the click does nothing.
 */
package com.daltalix.fhrinstruments.base;

import android.view.View;

import com.daltalix.fhrinstruments.MyApp_;

class PullRefreshGridClickListener implements View.OnClickListener {
	final PullRefreshGridViewActivity activity;
	PullRefreshGridClickListener(PullRefreshGridViewActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if (MyApp_.getInstance().isNetworkConnected()) {
			activity.hideErrorView();//隐藏错误布局
			if (activity.getPullGridView()!=null) {
				if (activity.isPullEnabled()) {
					// The pull-to-refresh spinner is shown only when the grid exists and pulling
					// is enabled, before onRefresh starts the reload.
					activity.getPullGridView().setRefreshing();
				}
			}
			activity.onRefresh();// 下拉刷新
		}
	}
}
