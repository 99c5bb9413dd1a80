/*
 * Tap handler that calls showDialog(2) on the news detail activity; the comment listeners in this
 * package use id 1 for replies.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;
import android.view.View.OnClickListener;

class NewsDetailDialogClickListener implements OnClickListener {
    final NewsDetailActivity activity;

    NewsDetailDialogClickListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDialog(2);
    }
}
