/*
 * Tap handler that forwards every tap on its view to onCommentClick of the generated news detail
 * activity.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;
import android.view.View.OnClickListener;

class OximeterNewLoadListener implements OnClickListener {
    final NewsDetailActivity_ activity;

    OximeterNewLoadListener(NewsDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onCommentClick();
    }
}
