/*
 * Right top-bar button of a CommentWebActivity; the title given at construction picks the action.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.content.Intent;
import android.view.View;

import com.zxing.activity.CaptureActivity;

class TitleRightClickListener implements View.OnClickListener {
    final CommentWebActivity activity;
    final String title;

    TitleRightClickListener(CommentWebActivity activity, String title) {
        this.activity = activity;
        this.title = title;
    }

    @Override
    public void onClick(View v) {
        // Exact match only: CaptureActivity's result returns under request code 2, and any other
        // title makes the click do nothing.
        if ("孕妇学校".equals(title)) {
            activity.startActivityForResult(new Intent(activity, CaptureActivity.class), 2);
        } else if ("网络课程".equals(title)) {
            activity.getWebView().loadUrl("javascript:getShareUrl()");
        }
    }
}
