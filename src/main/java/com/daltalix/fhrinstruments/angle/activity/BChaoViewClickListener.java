/*
 * Sends every click on the attached view, together with that view, to onViewClick of the
 * BChaoActivity_ given at construction.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

class BChaoViewClickListener implements View.OnClickListener {

    final BChaoActivity_ activity;


    /**
     * Constructor
     */
    BChaoViewClickListener(BChaoActivity_ arch) {
        this.activity = arch;
    }

    /**
     * OnClick event listener
     */
    @Override
    public void onClick(View view) {
        activity.onViewClick(view);
    }
}
