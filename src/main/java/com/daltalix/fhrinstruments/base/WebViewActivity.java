package com.daltalix.fhrinstruments.base;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import java.util.ArrayList;

/**
 * Top-bar screen around a WebView: JavaScript on, load errors go to the local error page, every
 * visited page is kept in urls, the page title sets the top title.
 */
public abstract class WebViewActivity extends TopBaseActivity {

    public ArrayList<String> urls = new ArrayList<String>();

    protected abstract WebView getWebView();

    protected abstract ProgressBar getProgressBar();

    protected boolean isProgressEnabled() {
        return true;
    }

    protected void onPageLoaded(WebView view, String url) {
    }

    public void setRightButtonForTitle(String title) {
    }

    public void loadUrl(String url) {
        getWebView().loadUrl(url);
    }

    public void loadWebUrl(String url) {
        getWebView().loadUrl(url);
    }

    /**
     * Back goes through the pages visited here (urls), not the WebView's own history.
     */
    public boolean canGoBack() {
        return urls.size() > 1;
    }

    public void goBack() {
        urls.remove(urls.size() - 1);
        getWebView().loadUrl(urls.get(urls.size() - 1));
    }

    protected void initWebView() {
        WebSettings settings = getWebView().getSettings();
        settings.setJavaScriptEnabled(true);
        getWebView().setWebViewClient(new WebViewActivityClient(this));
        getWebView().setWebChromeClient(new WebViewChromeClient(this));
    }
}
