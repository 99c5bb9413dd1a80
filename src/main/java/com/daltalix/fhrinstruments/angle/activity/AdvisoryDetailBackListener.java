/*
 * Click listener that forwards a tap to the activity's onBackPressed, so the view acts like the
 * system back key.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

class AdvisoryDetailBackListener implements View.OnClickListener {
    final AdvisoryDetailActivity activity;

    AdvisoryDetailBackListener(AdvisoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
