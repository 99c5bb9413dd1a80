/*
 * Click handler shared by two blood sugar activities; the constructor that was used decides which
 * activity's confirmExit a click calls.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.view.View;

/**
 * click
 */
class BloodSugarClickListener implements View.OnClickListener{
    
    final BloodSugarActivity activity;
    BloodSugarLow4Point3Activity low4Point3Activity;
    
    BloodSugarClickListener(BloodSugarActivity activity){
        this.activity = activity;
    }
    
    BloodSugarClickListener(BloodSugarLow4Point3Activity activity){
        this.activity = null;
        this.low4Point3Activity = activity;
    }
    
    public void onClick(View view){
        // The second constructor leaves activity null, so this check must come first.
        if (low4Point3Activity != null) {
            low4Point3Activity.confirmExit();
            return;
        }
        this.activity.confirmExit();
    }
}
