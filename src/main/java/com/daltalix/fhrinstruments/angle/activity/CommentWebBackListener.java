/*
 * Click listener that forwards every click to onCloseClicked on the CommentWebActivity_ it was
 * built with.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

class CommentWebBackListener implements View.OnClickListener {
    final CommentWebActivity_ activity;

    CommentWebBackListener(CommentWebActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onCloseClicked();
    }
}
