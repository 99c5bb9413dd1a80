/*
 * Loads a page of electronic reports into the report adapter, ends the pull-to-refresh, and sets
 * the pull mode from the page size.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import com.daltalix.fhrinstruments.base.PullRefreshResponseListener2;
import com.daltalix.fhrinstruments.bean.response.EletronicInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

/**
 * 电子报告单列表回调
 */
class ReportListResponseListener extends PullRefreshResponseListener2<Result<EletronicInfo>>
{
    final ReportsActivity activity;

    ReportListResponseListener(ReportsActivity reportdsactivity)
    {
        super(reportdsactivity);
        activity = reportdsactivity;
    }

    @Override
    public void handleData(Result<EletronicInfo> result)
    {
        // Page 1 passes true to updateData, and later pages pass false.
        activity.reportAdapter.updateData(result.data, activity.pageNo == 1 ? true : false);
        activity.reportList.onRefreshComplete();
        // 10 or more rows enable pulling both ways for the next page. Fewer, for example 4, allow
        // pulling from the start only and call showHint, while 0 rows skip the hint.
        if (result.data.size() >= 10)
        {
            activity.getPullListView().setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
        } else {
            if (result.data.size() > 0)
                activity.showHint();
            activity.getPullListView().setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }
}
