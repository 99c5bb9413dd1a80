/*
 * Click handler that finishes the detail activity when it is in order mode and opens order details
 * otherwise; it closes the more menu in both cases.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

class AdvisoryDetailExitClickListener implements View.OnClickListener {

    final AdvisoryDetailActivity activity;
    
    AdvisoryDetailExitClickListener(AdvisoryDetailActivity act ) {
        activity = act;
        
    }
    
    @Override
    public void onClick(View v) {
        if (activity.isOrderMode) {
            activity.finish();
        } else {
            activity.openOrderDetails();
        }
        activity.moreMenu.dismiss();
    }
}
