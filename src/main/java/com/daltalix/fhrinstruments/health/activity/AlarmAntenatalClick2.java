/*
 * Second click listener with the same behaviour: it forwards the clicked view to the activity's
 * onAlarmClicked handler.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.view.View;

class AlarmAntenatalClick2 implements View.OnClickListener {
    final AlarmAntenatalActivity_ activity;
    AlarmAntenatalClick2(AlarmAntenatalActivity_ activity){
        super();
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
            activity.onAlarmClicked(v);
    }
}
