/*
 * Second remind settings click listener; it passes the clicked view to the activity's
 * onOptionClick handler.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.view.View;

 class HealthRemindClick2 implements View.OnClickListener {
    final HealthRemindSettingActivity_ activity;
    HealthRemindClick2(HealthRemindSettingActivity_ activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.onOptionClick(v);
    }
}
