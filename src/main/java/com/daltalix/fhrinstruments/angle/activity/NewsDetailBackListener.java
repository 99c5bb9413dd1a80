/*
 * Routes a tap on the news detail back control to the activity's onBackPressed, so it acts like
 * the system back key.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;
import android.view.View.OnClickListener;

class NewsDetailBackListener implements OnClickListener {
    final NewsDetailActivity activity;

    NewsDetailBackListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
