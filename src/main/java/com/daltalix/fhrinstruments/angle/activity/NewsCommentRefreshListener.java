/*
 * Tap handler that delegates to the comment list activity's finishWithCount, so every tap on the
 * bound view ends in that single activity method.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;
import android.view.View.OnClickListener;

class NewsCommentRefreshListener implements OnClickListener {
    final NewsCommentListActivity activity;

    NewsCommentRefreshListener(NewsCommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishWithCount();

    }
}
