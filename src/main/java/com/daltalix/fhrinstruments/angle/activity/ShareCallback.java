/*
 * Action callback that, when fired, posts the activity's shareDesc as a comment.
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.daltalix.fhrinstruments.widget.ActionCallback;

class ShareCallback implements ActionCallback {
    final CommentWebActivity activity;

    ShareCallback(CommentWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // shareDesc is read when the action fires, not at construction.
        activity.postComment(activity.shareDesc);
    }
}
