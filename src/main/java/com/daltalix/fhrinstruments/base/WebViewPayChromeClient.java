/*
 * WebChromeClient that handles JavaScript dialogs for WebViewPayActivity and shows, updates and
 * hides its progress bar as a page loads, when progress display is enabled.
 */
package com.daltalix.fhrinstruments.base;

import android.view.View;
import android.webkit.WebView;

final class WebViewPayChromeClient
        extends JsDialogChromeClient {
    final WebViewPayActivity activity;

    WebViewPayChromeClient(final WebViewPayActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (activity.isProgressEnabled()) {
            // Progress of 100 hides the bar, and an earlier value such as 55 shows a hidden bar
            // again and sets its level.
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
