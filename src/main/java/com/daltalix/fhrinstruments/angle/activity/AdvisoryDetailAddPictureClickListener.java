/*
 * Forwards each click on the view it is attached to to onAddPictureClick on the
 * AdvisoryDetailActivity_ instance given at construction, without looking at which view was
 * clicked.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

class AdvisoryDetailAddPictureClickListener implements android.view.View.OnClickListener {

    final AdvisoryDetailActivity_ activity;


    /**
     * Constructor
     */
    AdvisoryDetailAddPictureClickListener(AdvisoryDetailActivity_ activity) {
        this.activity = activity;
    }

    /**
     * OnClick event listener
     */
    @Override
    public void onClick(View view) {
        activity.onAddPictureClick();
    }
}
