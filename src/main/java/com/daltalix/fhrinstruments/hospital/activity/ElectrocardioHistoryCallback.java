/*
 * Receives one page of electrocardiogram history and feeds it into the owning activity's list. The
 * records are read from the first element of result.data. An empty page on page 1 with an empty
 * list shows the no-data view. Otherwise the records go to the adapter and replace the old ones
 * when pageNo is 1. It then ends the pull animation and sets the pull mode from the page size.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.daltalix.fhrinstruments.base.PullRefreshResponseListener;
import com.daltalix.fhrinstruments.bean.response.ElectrocardioReportInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.widget.ErrorType;

import java.util.ArrayList;

class ElectrocardioHistoryCallback extends
        PullRefreshResponseListener<Result<ElectrocardioReportInfo>> {
    final ElectrocardioReportHistoryActivity activity;

    ElectrocardioHistoryCallback(
            ElectrocardioReportHistoryActivity activity, boolean flag) {
        super(activity, flag);
        this.activity = activity;
    }

    public void onSuccess(Result<ElectrocardioReportInfo> result) {
        // The reply must hold at least one data element, because get(0) is read with no size
        // check.
        if (result.data.get(0).ecgRecordList.size() == 0) {
            if (activity.pageNo == 1 && activity.isListEmpty()) {
                activity.hasMore = (result.data
                        .get(0).flag == 1);
                activity.showErrorView(ErrorType.NoData);
            }
        } else {
            activity.historyAdapter
                    .updateItems(
                            (ArrayList<ElectrocardioReportInfo.ReportInfo>) result.data
                                    .get(0).ecgRecordList,
                            activity.pageNo == 1);
        }
        // This runs for empty pages too, so the refresh indicator stops after every successful
        // reply.
        activity.listView13.onRefreshComplete();
        // Counts the records on this page. Fewer than 10 leaves only pull-from-start,
        // which disables loading more.
        if (result.data.get(0).ecgRecordList.size() < 10)
            activity.getPullListView().setMode(
                    PullToRefreshBase.Mode.PULL_FROM_START);
        else
            activity.getPullListView().setMode(
                    PullToRefreshBase.Mode.BOTH);
    }
}
