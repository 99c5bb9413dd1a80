/*
 * Click handler that calls the blood pressure activity's confirmExit on every click.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.view.View;

class BloodPressureNewClickListener implements View.OnClickListener{
    
    final BloodPressureNewActivity activity;
    
    BloodPressureNewClickListener(BloodPressureNewActivity activity){
        this.activity = activity;
    }
    
    public void onClick(View view){
        this.activity.confirmExit();
    }
}
