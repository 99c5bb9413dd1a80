/*
 * Click listener that finishes the comment web activity when tapped, closing that screen.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final CommentWebActivity activity;

    BackClickListener(CommentWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
