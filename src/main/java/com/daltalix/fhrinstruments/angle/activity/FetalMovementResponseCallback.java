/*
 * Applies a paged fetal movement response to the list adapter, ends the pull-to-refresh animation,
 * and enables or disables pull-up paging.
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.daltalix.fhrinstruments.base.PullRefreshResponseListener2;
import com.daltalix.fhrinstruments.bean.response.FetalListInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class FetalMovementResponseCallback extends PullRefreshResponseListener2<Result<FetalListInfo>> {
    final FetalMovementListActivity fetalActivity;

    FetalMovementResponseCallback(FetalMovementListActivity activity, boolean showProgress) {
        super(activity, showProgress);
        this.fetalActivity = activity;
    }

    @Override
    public void handleData(Result<FetalListInfo> data) {
        // pageNo == 1 is passed as addItems' reset flag.
        fetalActivity.adapter.addItems(data.data, fetalActivity.pageNo == 1);
        // The refresh spinner is stopped whatever the size of the page.
        fetalActivity.listView6.onRefreshComplete();
        // Ten or more records mean another page may exist, so both pull directions are allowed. A
        // shorter page means the end was reached, so only pull-down refresh remains.
        if (data.data.size() >= 10) {
            fetalActivity.getPullListView().setMode(Mode.BOTH);
        } else {
            fetalActivity.getPullListView().setMode(Mode.PULL_FROM_START);
        }
    }
}
