/*
 * Keeps link navigation inside the WebView. Each requested URL is loaded into the same view, and
 * returning true marks the request as handled.
 */
package com.daltalix.fhrinstruments.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class RecorderNewWebViewClient extends WebViewClient {

    private final RecorderNewFragment fragment;

    RecorderNewWebViewClient(RecorderNewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
