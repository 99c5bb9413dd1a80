/*
 * Network callback for weight history pages. It passes the records and pageNo to the history
 * adapter's updateData, ends the pull-to-refresh, and then chooses which pull directions stay
 * enabled.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.daltalix.fhrinstruments.base.PullRefreshResponseListener2;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.WeightNewInfo;

/**
 * 体重加载数据回调
 */
class WeightHistoryLoadCallback extends PullRefreshResponseListener2<Result<WeightNewInfo>>{
    
    final WeightHistoryActivity activity;
    
    WeightHistoryLoadCallback(WeightHistoryActivity activity,boolean showDialog,boolean cancelable){
        super(activity,showDialog,cancelable);
        this.activity = activity;
    }
    
    @Override
    public void handleData(Result<WeightNewInfo> result){
        this.activity.historyAdapter.updateData(result.data, this.activity.pageNo);
        this.activity.listView19.onRefreshComplete();
        // A batch of 10 or more keeps pull-up open for another page; fewer records mean the last
        // page, so 4 records allow only pull-down.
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
