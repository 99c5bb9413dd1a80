/*
 * Forwards each click, with the clicked view, to onViewClick on the BChaoActivity_ stored at
 * construction; nothing else happens here.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

/**
 * OnViewClick event listener
 */
class BChaoViewClickListenerAlt3 implements View.OnClickListener {

    final BChaoActivity_ activity;

    /**
     * Constructor
     */
    BChaoViewClickListenerAlt3(BChaoActivity_ activity) {
        this.activity = activity;
    }

    /**
     * OnClick event listener
     */
    @Override
    public void onClick(View view) {
        activity.onViewClick(view);
    }
}
