/*
 * Tap handler that forwards every tap on its view to onBackClick of the generated news detail
 * activity.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;
import android.view.View.OnClickListener;

class OximeterNewRefreshListener implements OnClickListener {
    final NewsDetailActivity_ activity;

    OximeterNewRefreshListener(NewsDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackClick();
    }
}
