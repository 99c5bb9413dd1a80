/*
 * Runnable that shows the given text in the activity's right-hand text view and passes the current
 * share bean to the share dialog.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

class ShareInfoRunnable implements Runnable {
    final CommentWebActivity activity;
    final String text;

    ShareInfoRunnable(CommentWebActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        activity.getRightText().setText(text);
        activity.getRightText().setVisibility(View.VISIBLE);
        // shareBean is read when run executes, so the dialog gets whatever bean the activity holds
        // at that moment.
        activity.shareDialog.setShareBean(activity.shareBean);
    }
}
