/*
 * Forwards the text submitted from the comment dialog to the news detail activity's addComment,
 * passing only the comment string.
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.daltalix.fhrinstruments.widget.CommentListener;

class NewsDetailDialogCallback implements CommentListener {
    final NewsDetailActivity activity;

    NewsDetailDialogCallback(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComment(String comment, int grade) {
        activity.addComment(comment);
    }

}
