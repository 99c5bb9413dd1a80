/*
 * Receives a loaded page of lipid history and adds it to the adapter with the activity's current
 * page number. It then ends the pull-to-refresh animation.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.daltalix.fhrinstruments.base.PullRefreshResponseListener2;
import com.daltalix.fhrinstruments.bean.response.LipidHistory;
import com.daltalix.fhrinstruments.bean.response.Result;

class LipidHistoryLoadCallback extends PullRefreshResponseListener2<Result<LipidHistory>> {
	final LipidHistoryActivity activity;

	LipidHistoryLoadCallback(LipidHistoryActivity activity,
			boolean isProgerssShowing, boolean load) {
		super(activity, isProgerssShowing, load);
		this.activity = activity;
	}

	@Override
	public void handleData(Result<LipidHistory> result) {
		activity.adapter.addItems(result.data, activity.pageNo);
		activity.listView15.onRefreshComplete();
		// Ten or more records allow loading more from the end, while 7 records, for example, leave
		// only pull to refresh.
		if (result.data.size() >= 10)
			activity.getPullListView().setMode(Mode.BOTH);
		else
			activity.getPullListView().setMode(Mode.PULL_FROM_START);
	}
}
