/*
 * Handles the retry click on the fetal help screen by calling onMoreClick.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

class FetalHelpRetryClickListener implements View.OnClickListener {
    final FetalHelpActivity_ activity;

    FetalHelpRetryClickListener(FetalHelpActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onMoreClick();
    }
}
