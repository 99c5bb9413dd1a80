/*
 * Click listener that hands each click, with its view, to the activity's onAlarmClicked handler.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.view.View;

class AlarmAntenatalClick implements View.OnClickListener {
    final AlarmAntenatalActivity_ activity;
    AlarmAntenatalClick(AlarmAntenatalActivity_ activity){
        super();
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
         activity.onAlarmClicked(v);
    }
}
