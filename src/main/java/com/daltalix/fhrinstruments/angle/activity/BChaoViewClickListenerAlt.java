/*
 * Hands each click to onViewClick of the BChaoActivity_ passed in, passing the clicked view along
 * unchanged.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

class BChaoViewClickListenerAlt implements View.OnClickListener {
    final BChaoActivity_ activity;

     BChaoViewClickListenerAlt(BChaoActivity_ activity) {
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
