/*
 * Receives a loaded page of blood sugar history and passes it to the adapter with the activity's
 * current page number. It then ends the pull-to-refresh animation.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.daltalix.fhrinstruments.base.PullRefreshResponseListener2;
import com.daltalix.fhrinstruments.bean.response.BloodSugarDetailInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class BloodSugarHistoryLoadCallback extends PullRefreshResponseListener2<Result<BloodSugarDetailInfo>> {
	final BloodSugarHistoryActivity activity;

	BloodSugarHistoryLoadCallback(BloodSugarHistoryActivity activity,
			boolean isProgerssShowing, boolean load) {
		super(activity, isProgerssShowing, load);
		this.activity = activity;
	}

	@Override
	public void handleData(Result<BloodSugarDetailInfo> result) {
		activity.adapter.updateItems(result.data, activity.pageNo);
		activity.historyList.onRefreshComplete();
		// A full page of 10 or more records enables pulling from the end to load more. A page of 7
		// records, for example, allows only pull to refresh.
		if (result.data.size() >= 10)
			activity.getPullListView().setMode(Mode.BOTH);
		else
			activity.getPullListView().setMode(Mode.PULL_FROM_START);
	}
}
