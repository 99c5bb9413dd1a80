/*
 * Click handler that asks the detail activity to show its more menu.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

class AdvisoryDetailRefreshClickListener implements View.OnClickListener {

    final AdvisoryDetailActivity activity;
    
    AdvisoryDetailRefreshClickListener(AdvisoryDetailActivity act ) {
        activity = act;
        
    }
    
    @Override
    public void onClick(View v) {
        activity.showMoreMenu();
    }
}
