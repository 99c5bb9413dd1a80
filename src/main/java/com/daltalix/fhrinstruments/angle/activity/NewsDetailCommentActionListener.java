/*
 * Dispatches reply and praise taps on comment rows shown inside the news detail screen, reading
 * the row position from the tapped view's tag.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.activity.LoginActivity_;
import com.daltalix.fhrinstruments.bean.response.NewsCommentInfo;

class NewsDetailCommentActionListener implements OnClickListener {
    final NewsDetailActivity activity;

    NewsDetailCommentActionListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The tag must hold an Integer position. The comment info is looked up through the detail
        // activity's adapter before the switch on the view id.
        int position = (Integer) v.getTag();
        NewsCommentInfo info = activity.adapter.getComment(position);
        switch (v.getId()) {
            case R.id.item_community_comment_comment:
                // A reply without a login opens the login screen. With a login, the comment id
                // becomes replyId and dialog 1 opens for the reply text.
                if (!MyApp_.getInstance().isLogin()) {
                    activity.startActivity(new Intent(activity, LoginActivity_.class));
                } else {
                    activity.replyId = info.id;
                    activity.showDialog(1);
                }
                break;
            case R.id.item_community_comment_praise:
                // Praise goes out only while praiseState is true. The position is stored in
                // praisePosition first, then praise is called with the comment id.
                if (info.praiseState) {
                    activity.praisePosition = position;
                    activity.praise(info.id);
                }
                break;
        }

    }
}
