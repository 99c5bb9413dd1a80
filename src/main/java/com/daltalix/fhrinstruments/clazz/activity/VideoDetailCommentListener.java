/*
 * Handles taps inside a comment row; the view tag is the row's position in the comment adapter.
 * The comment button sends signed-out users to login and otherwise opens dialog 1 for that
 * comment. The praise button records the position and calls addShareCount with the comment id.
 */
package com.daltalix.fhrinstruments.clazz.activity;

import android.content.Intent;
import android.view.View;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.activity.LoginActivity_;
import com.daltalix.fhrinstruments.bean.response.NewsCommentInfo;

class VideoDetailCommentListener implements View.OnClickListener {
    final VideoDetailActivity activity;

    VideoDetailCommentListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        NewsCommentInfo comment = activity.commentAdapter.getComment(position);

        switch (v.getId()) {
            case R.id.item_community_comment_comment:
                if (!MyApp_.getInstance().isLogin()) {
                    activity.startActivity(new Intent(activity, LoginActivity_.class));
                } else {
                    // Set before showDialog(1), so the target comment id is in place when the
                    // dialog opens.
                    activity.pendingDialogId = comment.id;
                    activity.showDialog(1);
                }
                break;
            case R.id.item_community_comment_praise:
                // Acts only when praiseState is true; otherwise the tap does nothing.
                if (comment.praiseState) {
                    activity.praisePosition = position;
                    activity.addShareCount(comment.id);
                }
                break;
        }
    }
}
