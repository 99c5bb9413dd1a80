/*
 * Pages the cloud list with pull-to-refresh. Pulling down resets to page 1 and pulling up moves
 * one page ahead; both then call loadPage, which reads fragment.page.
 */
package com.daltalix.fhrinstruments.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CloudListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	
	final RecorderCloudListFragment fragment;

	CloudListRefreshListener(RecorderCloudListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Re-enables both pull directions when reloading from the top.
		fragment.pullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
		fragment.page = 1;
		fragment.loadPage();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// For example, page 2 becomes 3 before loadPage runs.
		fragment.page += 1;
		fragment.loadPage();
	}
	
}
