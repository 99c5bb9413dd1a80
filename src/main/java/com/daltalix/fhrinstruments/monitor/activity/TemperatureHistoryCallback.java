/*
 * Appends a page of temperature history to the activity's records and advances its page counter;
 * the refresh spinner is stopped first, whatever the result.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.daltalix.fhrinstruments.base.PullRefreshResponseListener;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.TemperatureInfo;

class TemperatureHistoryCallback extends PullRefreshResponseListener<Result<TemperatureInfo>> {
    final TemperatureHistoryActivity activity;

    TemperatureHistoryCallback(TemperatureHistoryActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Result<TemperatureInfo> data) {
        this.activity.getPullListView().onRefreshComplete();
        // Only msg 1 counts as success. An empty page turns pulling off entirely so no more pages
        // are requested, and pageNumber then stays as it was.
        if (data.msg == 1) {
            if (data.data.size() <= 0) {
                this.activity.listView.setMode(PullToRefreshBase.Mode.DISABLED);
                return;
            }
            this.activity.pageNumber++;
            this.activity.records.addAll(data.data);
            this.activity.adapter.notifyDataSetChanged();
        }
    }
}
