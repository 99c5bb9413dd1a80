/*
 * WebChromeClient that handles JavaScript dialogs for WebViewActivity, mirrors page titles into
 * the activity, and drives its progress bar while a page loads.
 */
package com.daltalix.fhrinstruments.base;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

public final class WebViewChromeClient
        extends JsDialogChromeClient {
    final WebViewActivity activity;

    protected WebViewChromeClient(final WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        activity.setRightButtonForTitle(title);
        // Every title updates the right button, but the top title skips an empty view.getTitle()
        // and two fixed page titles.
        if (!TextUtils.isEmpty(view.getTitle()) && !"找不到网页".equals(view.getTitle()) && !"天使医生-给宝宝最好的爱".equals(view.getTitle())) {
            activity.setTopTitle(title);
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (activity.isProgressEnabled()) {
            // Progress of 100 hides the bar. A lower value shows the bar again if it is hidden and
            // sets its level, so 40 shows the bar at 40.
            if (newProgress == 100) {
                activity.getProgressBar().setVisibility(View.GONE);
            } else {
                if (activity.getProgressBar().getVisibility() == View.GONE) {
                    activity.getProgressBar().setVisibility(View.VISIBLE);
                }
                activity.getProgressBar().setProgress(newProgress);
            }
        }
        super.onProgressChanged(view, newProgress);
    }
}
