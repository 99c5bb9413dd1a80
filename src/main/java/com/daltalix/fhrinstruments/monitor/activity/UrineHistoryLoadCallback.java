/*
 * Network callback for urine history pages. It hands the records to the adapter with the current
 * pageNo, stops the pull-to-refresh, and sets which pull directions remain available.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.daltalix.fhrinstruments.base.PullRefreshResponseListener2;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UrineCheckTimeInfo;

/**
 * 加载数据回调
 */
class UrineHistoryLoadCallback extends PullRefreshResponseListener2<Result<UrineCheckTimeInfo>>{
    
    final UrineNewHistoryActivity activity;
    
    UrineHistoryLoadCallback(UrineNewHistoryActivity activity, boolean showDialog, boolean cancelable){
        super(activity, showDialog, cancelable);
        this.activity = activity;
    }
    
    @Override
    public void handleData(Result<UrineCheckTimeInfo> result){
        this.activity.adapter.setItems(result.data, this.activity.pageNo);
        this.activity.listView18.onRefreshComplete();
        // A batch of 10 or more records keeps pull-up loading on for a further page; for example,
        // 7 records allow only pull-down refresh.
        if (result.data.size() >= 10){
            this.activity.getPullListView()
                    .setMode(Mode.BOTH);
        }
        else{
            this.activity.getPullListView()
                    .setMode(Mode.PULL_FROM_START);
        }
    }
}
