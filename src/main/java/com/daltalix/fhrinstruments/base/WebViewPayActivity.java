package com.daltalix.fhrinstruments.base;

import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * Pay pages (shop) in a WebView, with WeChat pay; load errors go to the local error page.
 */
public abstract class WebViewPayActivity extends WxPayActivity {

    protected abstract WebView getWebView();

    protected abstract ProgressBar getProgressBar();

    protected boolean isProgressEnabled() {
        return true;
    }

    protected void onPageLoaded() {
    }

    protected void onWebViewInit() {
    }

    protected void initWebView() {
        getWebView().getSettings().setJavaScriptEnabled(true);
        getWebView().setWebViewClient(new WebViewPayClient(this));
        getWebView().setWebChromeClient(new WebViewPayChromeClient(this));
        onWebViewInit();
    }

    public void loadWebUrl(String url) {
        getWebView().loadUrl(url);
    }
}
