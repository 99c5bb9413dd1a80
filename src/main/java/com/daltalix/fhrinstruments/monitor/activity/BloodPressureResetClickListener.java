/*
 * Click handler that opens the blood pressure history by calling the activity's openHistory on
 * every click.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.view.View;

/**
 * 打开历史记录
 */
class BloodPressureResetClickListener implements View.OnClickListener{
    
    final BloodPressureNewActivity activity;
    
    BloodPressureResetClickListener(BloodPressureNewActivity activity){
        this.activity = activity;
    }
    
    public void onClick(View view){
        this.activity.openHistory();
    }
}
