/*
 * Delegates every click on the attached view to onViewClick of the BChaoActivity_ given at
 * construction, forwarding the view that was clicked.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

class BChaoViewClickListenerAlt2 implements View.OnClickListener {

    final BChaoActivity_ activity;


    /**
     * Constructor
     */
    BChaoViewClickListenerAlt2(BChaoActivity_ arch) {
        activity = arch;
    }


    /**
     * OnClick event listener
     */
    @Override
    public void onClick(View view) {
        activity.onViewClick(view);
    }
}
