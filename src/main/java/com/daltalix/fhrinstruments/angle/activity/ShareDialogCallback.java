/*
 * After a share action, takes the text after the first '=' in shareUrl as the course id and asks
 * the activity to fetch the share-success URL for it.
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.widget.ActionCallback;

class ShareDialogCallback implements ActionCallback {
    final CommentWebActivity activity;
    final String shareUrl;

    ShareDialogCallback(CommentWebActivity activity, String shareUrl) {
        this.activity = activity;
        this.shareUrl = shareUrl;
    }

    @Override
    public void onAction() {
        // For a shareUrl ending in "?id=42", loc points at the '=' and the substring is "42". A
        // URL without '=' fetches nothing.
        int loc = shareUrl.indexOf("=");
        if (loc != -1) {
            int courseId = DensityUtil.toInt(shareUrl.substring(loc + 1));
            activity.fetchSignUrl("http://203.0.113.10:8083/remote/school/shareSuccess?course_id=" + courseId);
        }
    }
}
