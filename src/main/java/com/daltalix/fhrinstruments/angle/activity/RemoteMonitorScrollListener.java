/*
 * Records the first visible row from onScroll and checks it when scrolling stops. The check passes
 * at row 0, with scrollEnabled on and no refresh running. It then sets the refresh flag and shows
 * the header, and clears both again in the same call.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.widget.AbsListView;

class RemoteMonitorScrollListener implements android.widget.AbsListView.OnScrollListener {

	/**
	 * Last value that onScroll reported. It starts at 0, so an idle event before any scroll counts
	 * as being at the top.
	 */
	private int firstVisibleItem;
	final RemoteMonitorAdvisoryActivity activity;

	RemoteMonitorScrollListener(RemoteMonitorAdvisoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
			case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
				//停止滚动
				if (firstVisibleItem == 0 && activity.scrollEnabled && !activity.isRefreshing) {
					activity.isRefreshing = true;
					activity.setHeaderVisible(true);
					activity.isRefreshing = false;
					activity.setHeaderVisible(false);
				}
				break;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		this.firstVisibleItem = firstVisibleItem;
	}
}
