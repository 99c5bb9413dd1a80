/*
 * Click handler that closes the activity it was built with, by calling finish() on it whenever the
 * view is clicked.
 */
package com.daltalix.fhrinstruments.base;

import android.view.View;

class ActivityFinishClickListener implements View.OnClickListener {

    final TopBaseFragmentActivity activity;
    
    ActivityFinishClickListener(TopBaseFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
