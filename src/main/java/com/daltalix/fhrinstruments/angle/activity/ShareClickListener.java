/*
 * Click handler that opens the share dialog only when the activity's share bean has a title, and
 * otherwise shows a failure toast.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.text.TextUtils;
import android.view.View;

import com.daltalix.fhrinstruments.MyApp_;

class ShareClickListener implements View.OnClickListener {
    final CommentWebActivity activity;

    ShareClickListener(CommentWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // TextUtils.isEmpty is true for both null and "", so a missing title also blocks sharing.
        if (TextUtils.isEmpty(activity.shareBean.title)) {
            MyApp_.getInstance().showToast("分享失败，请重试");
        } else {
            activity.showShareDialog();
        }
    }
}
