/*
 * Click listener that asks the advisory detail activity to show its more menu when tapped.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

class AdvisoryDetailMoreListener implements View.OnClickListener {
    final AdvisoryDetailActivity activity;

    AdvisoryDetailMoreListener(AdvisoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showMoreMenu();
    }
}
