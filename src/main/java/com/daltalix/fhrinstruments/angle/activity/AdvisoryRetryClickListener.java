/*
 * Click handler that forwards each click to the activity's onAddPicClick method.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

class AdvisoryRetryClickListener implements View.OnClickListener {

    final AdvisoryActivity_ activity;
    
    AdvisoryRetryClickListener(AdvisoryActivity_ act ) {
        activity = act;
        
    }
    
    @Override
    public void onClick(View v) {
        activity.onAddPicClick();
    }
}
