package com.daltalix.fhrinstruments.monitor.activity;

import android.view.View;

/**
 * click
 */
class BloodSugarClickListener implements View.OnClickListener{
    
    final BloodSugarActivity activity;
    
    BloodSugarClickListener(BloodSugarActivity activity){
        this.activity = activity;
    }
    
    /**
     * Delegates to confirmExit; the clicked view is not used.
     */
    public void onClick(View view){
        this.activity.confirmExit();
    }
}
