/*
 * WebViewClient for WebViewActivity that loads every link inside the same WebView and swaps failed
 * loads for a bundled error page. It records each distinct visited URL in the activity's urls list
 * and leaves the error page out.
 */
package com.daltalix.fhrinstruments.base;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.daltalix.fhrinstruments.util.Logger;

class WebViewActivityClient extends WebViewClient {
    final WebViewActivity activity;

    WebViewActivityClient(WebViewActivity webViewActivity) {
        activity = webViewActivity;
    }


    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Logger.error("网页加载失败 description=" + description + "  failingUrl="
                + failingUrl + "  errorCode" + errorCode);
        // Replaces the failed page with the local asset page, whose path is kept out of the urls
        // list below.
        activity.getWebView().loadUrl("file:///android_asset/404-error-wap/error.htm");
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.onPageLoaded(view, url);

        // Record each visited page once, skipping the local error page
        if (!activity.urls.contains(url)) {
            if (!url.startsWith("file:///android_asset/404-error-wap")) {
                Logger.error("跳转至--》" + url);
                activity.urls.add(url);
                Logger.error("添加之后urls大小" + activity.urls.size());
            }
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loads the URL in this WebView and returns true so the system does not open it elsewhere.
        // The URL is recorded here first, so onPageFinished then finds it already present and
        // skips it.
        view.loadUrl(url);
        if (!activity.urls.contains(url)) {
            if (!url.startsWith("file:///android_asset/404-error-wap")) {
                Logger.error("跳转至--》" + url);
                activity.urls.add(url);
                Logger.error("添加之后urls大小" + activity.urls.size());
            }
        }
        return true;
    }
}
