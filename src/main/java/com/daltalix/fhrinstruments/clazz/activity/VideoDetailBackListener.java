/*
 * Back button handler that calls the activity's onBackPressed, so it acts the same as the system
 * back key.
 */
package com.daltalix.fhrinstruments.clazz.activity;

import android.view.View;

class VideoDetailBackListener implements View.OnClickListener {
    final VideoDetailActivity activity;

    VideoDetailBackListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
