/*
 * On a tap, closes the activity's more menu first and then opens the order details.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

class AdvisoryDetailOrderClickListener implements View.OnClickListener {
    final AdvisoryDetailActivity activity;

    AdvisoryDetailOrderClickListener(AdvisoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.moreMenu.dismiss();
        activity.openOrderDetails();
    }
}
