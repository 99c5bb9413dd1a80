/*
 * Shows the bundled remote_rule.html page in a WebView under the monitor rule title, with back
 * navigation. It uses no progress bar, takes no event bus results and does nothing when a page
 * finishes loading.
 */
package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import android.webkit.WebView;
import android.widget.ProgressBar;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.WebViewActivity;
import com.daltalix.fhrinstruments.bean.response.Result;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class ZXBookActivity extends WebViewActivity {

    @ViewById
    WebView webView;

    @AfterViews
    void initViews() {
        setBackOn();
        setTopTitle(getString(R.string.monitor_rule));
        loadUrl("file:///android_asset/remote_rule.html");
    }

    @Override
    protected ProgressBar getProgressBar() {
        return null;
    }

    @Override
    protected WebView getWebView() {
        return webView;
    }

    @Override
    protected boolean isProgressEnabled() {
        return false;
    }

    @Override
    public void onResult(Result<?> response) {

    }

    @Override
    public boolean isNeedEventBus() {
        return false;
    }

    @Override
    public boolean isNeedInPut() {
        return false;
    }

    @Override
    protected void onPageLoaded(WebView view, String url) {

    }
}
