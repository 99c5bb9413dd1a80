/*
 * Click handler that passes each click straight to the detail activity's openAddComment, with no
 * menu to dismiss.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

class AdvisoryDetailInquiryClickListener implements View.OnClickListener {

    final AdvisoryDetailActivity activity;
    
    AdvisoryDetailInquiryClickListener(AdvisoryDetailActivity act ) {
        activity = act;
        
    }
    
    @Override
    public void onClick(View v) {
        activity.openAddComment();
    }
}
