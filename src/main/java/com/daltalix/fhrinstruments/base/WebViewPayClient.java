/*
 * WebViewClient for WebViewPayActivity that replaces any failed load with a bundled error page and
 * notifies the activity when a page finishes loading.
 */
package com.daltalix.fhrinstruments.base;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewPayClient extends WebViewClient {
    final WebViewPayActivity activity;

    WebViewPayClient(WebViewPayActivity webViewPayActivity) {
        activity = webViewPayActivity;
    }


    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        activity.getWebView().loadUrl("file:///android_asset/404-error-wap/error.htm");
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Runs for every finished page, including that error page.
        activity.onPageLoaded();
    }
}
