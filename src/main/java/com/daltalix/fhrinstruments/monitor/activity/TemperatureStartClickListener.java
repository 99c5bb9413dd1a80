/*
 * Sends a click on the bound view to the activity's handleExit, so the exit behaviour lives in one
 * place.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.view.View;

class TemperatureStartClickListener implements View.OnClickListener {
    final TemperatureActivity activity;

    TemperatureStartClickListener(TemperatureActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.activity.handleExit();
    }
}
