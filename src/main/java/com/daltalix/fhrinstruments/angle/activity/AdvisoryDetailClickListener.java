/*
 * Calls finishWithMain on the AdvisoryDetailActivity given at construction whenever the attached
 * view is clicked; the clicked view itself is not used.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

class AdvisoryDetailClickListener implements View.OnClickListener {

    final AdvisoryDetailActivity activity;


    /**
     * Constructor
     */
    AdvisoryDetailClickListener(AdvisoryDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * OnClick event listener
     */
    @Override
    public void onClick(View view) {
        activity.finishWithMain();
    }
}
