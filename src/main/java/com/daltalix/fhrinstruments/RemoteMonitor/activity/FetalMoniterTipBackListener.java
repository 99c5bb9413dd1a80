/*
 * Click listener that routes a tap on the tip screen's back control into the activity's normal
 * back handling.
 */
package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import android.view.View;

class FetalMoniterTipBackListener implements View.OnClickListener {
    final FetalMoniterTipActivity activity;

    FetalMoniterTipBackListener(FetalMoniterTipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
