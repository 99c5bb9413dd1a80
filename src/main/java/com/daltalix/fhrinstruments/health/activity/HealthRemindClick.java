/*
 * Click listener that forwards the clicked view to the remind settings activity's onOptionClick
 * handler.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.view.View;

class HealthRemindClick implements View.OnClickListener {
    final HealthRemindSettingActivity_ activity;

    HealthRemindClick(HealthRemindSettingActivity_ activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
      activity.onOptionClick(v);
    }
}
