/*
 * Handles one page of blood pressure history from the network. When msg is 1, it adds the records
 * to the adapter, replacing them on page 1, ends the refresh and picks the pull mode; any other
 * msg changes nothing.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.daltalix.fhrinstruments.base.PullRefreshResponseListener;
import com.daltalix.fhrinstruments.bean.response.BPHistoryInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

/**
 * 网络操作回调
 */
class BloodPressureHistoryCallback extends PullRefreshResponseListener<Result<BPHistoryInfo>>{
    
    final BloodPressureHistoryActivity activity;
    
    BloodPressureHistoryCallback(BloodPressureHistoryActivity activity){
        super(activity);
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(Result<BPHistoryInfo> result){
        if (result.msg == 1){
            this.activity.adapter.addRecords(result.data, this.activity.page == 1);
            this.activity.finishRefresh();
            // A batch of at least pageSize records may have more after it, so pull-up loading
            // stays allowed; a shorter batch is the last one.
            if (result.data.size() >= this.activity.pageSize){
                this.activity.historyList.setMode(Mode.BOTH);
            }
            else{
                this.activity.historyList.setMode(Mode.PULL_FROM_START);
            }
        }
        
    }
}
