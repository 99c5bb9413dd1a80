/*
 * Tap handler that calls onCommentButtonClick on the generated news detail activity, whatever view
 * it is attached to.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;
import android.view.View.OnClickListener;

class OximeterNewFetchListener implements OnClickListener {
    final NewsDetailActivity_ activity;

    OximeterNewFetchListener(NewsDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onCommentButtonClick();
    }
}
