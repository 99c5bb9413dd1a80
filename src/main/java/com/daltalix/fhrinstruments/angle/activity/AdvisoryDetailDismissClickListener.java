/*
 * Click handler for the detail activity that opens the add-comment flow and then closes the
 * activity's more menu.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

class AdvisoryDetailDismissClickListener implements View.OnClickListener {

    final AdvisoryDetailActivity activity;
    
    AdvisoryDetailDismissClickListener(AdvisoryDetailActivity act ) {
        activity = act;
        
    }
    
    @Override
    public void onClick(View v) {
        activity.openAddComment();
        activity.moreMenu.dismiss();
    }
}
