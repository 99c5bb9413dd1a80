/*
 * Click handler that calls showCommentDialog on the generated comment list activity subclass
 * whenever the bound view is tapped.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;
import android.view.View.OnClickListener;

class NewsCommentListRetryListener implements OnClickListener {
    final NewsCommentListActivity_ activity;

    NewsCommentListRetryListener(NewsCommentListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showCommentDialog();
    }
}
