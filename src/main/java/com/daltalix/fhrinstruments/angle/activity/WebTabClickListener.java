/*
 * Handles a tab click on the web screen by matching the tab's name. One name opens the QR scanner
 * and the other asks the page's script for its share URL.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.content.Intent;
import android.view.View;

import com.zxing.activity.CaptureActivity;

class WebTabClickListener implements View.OnClickListener {
    final CommonWebActivity activity;
    private String tabName;

    public WebTabClickListener(CommonWebActivity activity, String tabName) {
        this.activity = activity;
        this.tabName = tabName;
    }

    @Override
    public void onClick(View v) {
        if ("孕妇学校".equals(tabName)) {
            Intent openCameraIntent = new Intent(activity, CaptureActivity.class);
            // Request code 2 marks the scan result when it returns to the activity.
            activity.startActivityForResult(openCameraIntent, 2);
        } else if ("网络课程".equals(tabName)) {
            // Calls the page's getShareUrl script function. Any tab name matching neither string,
            // including null, does nothing.
            activity.getWebView().loadUrl("javascript:getShareUrl()");
        }
    }
}
