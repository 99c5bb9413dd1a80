package com.daltalix.fhrinstruments.angle.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.daltalix.fhrinstruments.base.ListResponseListener;
import com.daltalix.fhrinstruments.bean.response.FetalListInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class FetalMovementResponseCallback extends ListResponseListener<Result<FetalListInfo>> {
    final FetalMovementListActivity fetalActivity;

    FetalMovementResponseCallback(FetalMovementListActivity activity, boolean showProgress) {
        super(activity, showProgress);
        this.fetalActivity = activity;
    }

    @Override
    public void handleData(Result<FetalListInfo> data) {
        // pageIndex == 1 is passed as setData's reset flag.
        fetalActivity.adapter.setData(data.data, fetalActivity.pageIndex == 1);
        fetalActivity.refreshListView.onRefreshComplete();
        // A page of 10 or more enables pull-up for the next page. Shorter pages leave only
        // pull-down.
        if (data.data.size() >= 10) {
            fetalActivity.initView().setMode(Mode.BOTH);
        } else {
            fetalActivity.initView().setMode(Mode.PULL_FROM_START);
        }
    }
}
