/*
 * Opens the topic list by calling openTopicList on the BloodHelpActivity_ passed in, once for
 * every click on the attached view.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

class BloodHelpClickListener implements View.OnClickListener {

    final BloodHelpActivity_ activity;


    /**
     * Constructor
     */
    BloodHelpClickListener(BloodHelpActivity_ act) {
        activity = act;
    }

    /**
     * OnClick event listener
     */
    @Override
    public void onClick(View view) {
        activity.openTopicList();
    }
}
