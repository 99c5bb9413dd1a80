/*
 * Click handler that opens the activity's managed dialog with id 2 through the deprecated
 * showDialog API.
 */
package com.daltalix.fhrinstruments.clazz.activity;

import android.view.View;

class VideoDetailDialogListener implements View.OnClickListener {
    final VideoDetailActivity activity;

    VideoDetailDialogListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDialog(2);
    }
}
