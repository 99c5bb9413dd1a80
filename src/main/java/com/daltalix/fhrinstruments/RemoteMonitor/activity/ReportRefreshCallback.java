/*
 * Applies one page of RemotemonitorReportInfo results to RemoteMonitorReportActivity. It tells the
 * adapter whether pageNo is 1, ends the refresh animation and chooses which pull directions stay
 * enabled.
 */
package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import com.daltalix.fhrinstruments.base.PullRefreshResponseListener;
import com.daltalix.fhrinstruments.bean.response.RemotemonitorReportInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class ReportRefreshCallback extends PullRefreshResponseListener<Result<RemotemonitorReportInfo>> {
    final RemoteMonitorReportActivity activity2;

    ReportRefreshCallback(RemoteMonitorReportActivity activity, boolean flag) {
        super(activity, flag);
        activity2 = activity;

    }

    @Override
    public void onSuccess(Result<RemotemonitorReportInfo> result) {
        activity2.adapter.updateReports(result.data, activity2.pageNo == 1);
        activity2.listView2.onRefreshComplete();
        // Ten or more items suggest another page exists, so both pull directions stay on. For
        // example, 10 rows allow pull-up loading, while 7 rows allow only pull-down refresh.
        if (result.data.size() >= 10)
            activity2.getPullListView().setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
        else
            activity2.getPullListView().setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
    }
}
