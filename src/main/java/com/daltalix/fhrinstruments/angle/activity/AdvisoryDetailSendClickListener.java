/*
 * Passes every click on the attached view to onSendClick of the AdvisoryDetailActivity_ given at
 * construction; the clicked view is ignored.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

class AdvisoryDetailSendClickListener implements android.view.View.OnClickListener {

    final AdvisoryDetailActivity_ activity;


    /**
     * Constructor
     */
    AdvisoryDetailSendClickListener(AdvisoryDetailActivity_ activity) {
        this.activity = activity;
    }

    /**
     * OnClick event listener
     */
    @Override
    public void onClick(View view) {
        activity.onSendClick();
    }
}
