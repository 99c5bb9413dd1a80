/*
 * Handles a page of oximeter history: the records go to the activity's adapter under its current
 * pageNo, the refresh spinner stops, and the list's pull mode is set from the page size.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.daltalix.fhrinstruments.base.PullRefreshResponseListener2;
import com.daltalix.fhrinstruments.bean.response.OximeterHistoryDetailInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class OximeterHistoryCallback extends PullRefreshResponseListener2<Result<OximeterHistoryDetailInfo>> {
    final OximeterHistoryActivity activity;

    OximeterHistoryCallback(OximeterHistoryActivity activity, boolean showProgress, boolean refresh) {
        super(activity, showProgress, refresh);
        this.activity = activity;
    }

    @Override
    public void handleData(Result<OximeterHistoryDetailInfo> data) {
        this.activity.adapter.addItems(data.data, this.activity.pageNo);
        this.activity.listView16.onRefreshComplete();
        // A page of 10 or more keeps pulling from the end enabled for the next page; 7 records
        // means no more pages, so only refresh from the start remains.
        if (data.data.size() >= 10) {
            this.activity.getPullListView().setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            this.activity.getPullListView().setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }
}
