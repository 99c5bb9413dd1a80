/*
 * Comment input callback that forwards the typed text to the activity's add-comment request; the
 * position argument is ignored.
 */
package com.daltalix.fhrinstruments.clazz.activity;

import com.daltalix.fhrinstruments.widget.CommentListener;

class VideoDetailSectionListener implements CommentListener {
    final VideoDetailActivity activity;

    VideoDetailSectionListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComment(String content, int position) {
        activity.requestCommentAdd(content);
    }
}
