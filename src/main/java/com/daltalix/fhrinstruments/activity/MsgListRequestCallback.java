package com.daltalix.fhrinstruments.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.daltalix.fhrinstruments.bean.response.PushMsgInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

/**
 * Success handler for one page of push messages. It gives the data to the adapter, ends the
 * pull-to-refresh animation, and picks the pull mode that the page size allows.
 */
class MsgListRequestCallback extends com.daltalix.fhrinstruments.base.PullRefreshResponseListener<Result<PushMsgInfo>> {
	final MsgListActivity activity;
	MsgListRequestCallback(final MsgListActivity activity, final String message, final boolean isCencelable) {
		super(activity, message, isCencelable);
		this.activity = activity;
	}
	@Override
	public void onSuccess(final Result<PushMsgInfo> response) {
		// The second argument is true only when pageNo is 1, which tells the first page apart from
		// later pages.
		activity.adapter.updateMessages(response.data, activity.pageNo == 1);
		activity.listView4.onRefreshComplete();

		// A page of 10 or more items enables pulling from both ends. A shorter page, for example 7
		// items, leaves only pull from the start.
		if (response.data.size() >= 10) {
			activity.getPullListView().setMode(Mode.BOTH);
		} else {
			activity.getPullListView().setMode(Mode.PULL_FROM_START);
		}
	}

}
