package com.daltalix.fhrinstruments.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class RecorderNewWebViewClient extends WebViewClient {

    private final RecorderNewFragment fragment;

    RecorderNewWebViewClient(RecorderNewFragment recordernewfragment) {
        super();
        fragment = recordernewfragment;
    }

    /**
     * Every URL loads in this same WebView. Returning true stops the system from handing it
     * elsewhere.
     */
    public boolean shouldOverrideUrlLoading(WebView webview, String s) {
        webview.loadUrl(s);
        return true;
    }
}
