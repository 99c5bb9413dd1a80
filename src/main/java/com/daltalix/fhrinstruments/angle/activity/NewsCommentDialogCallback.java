/*
 * Receives the text submitted from the comment dialog and passes only that text to the comment
 * list activity's addComment.
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.daltalix.fhrinstruments.widget.CommentListener;

class NewsCommentDialogCallback implements CommentListener {
    final NewsCommentListActivity activity;

    NewsCommentDialogCallback(NewsCommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComment(String comment, int grade) {
        activity.addComment(comment);
    }

}
