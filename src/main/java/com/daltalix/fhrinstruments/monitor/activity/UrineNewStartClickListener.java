/*
 * Sends a click on the bound view to the activity's confirmExit, which leaves the exit prompt to
 * the activity.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.view.View;

class UrineNewStartClickListener implements View.OnClickListener {
    final UrineNewActivity activity;

    UrineNewStartClickListener(UrineNewActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.activity.confirmExit();
    }
}
