/*
 * Shows a web page whose title and address come from the "BCHAONAME" and "BCHAOURL" intent extras,
 * in a WebView with JavaScript enabled and gbk as the default text encoding.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.response.Result;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class BChaoDetailActivity extends TopBaseActivity {
    String url,title;

    @ViewById
    WebView webView;

    @Override
    public boolean isNeedInPut() {
        return false;
    }

    @Override
    public boolean isNeedEventBus() {
        return false;
    }

    @AfterViews
    void initViews(){
        // Extras are read first because setupWebView loads the url taken from them.
        readIntentExtras();
        setupWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // gbk is used only when a page declares no encoding of its own.
        webSettings.setDefaultTextEncodingName("gbk");
        webView.loadUrl(url);
        webView.setWebViewClient(new BChaoDetailWebViewClient(this));
    }

    private void readIntentExtras() {
        try {
        title = getIntent().getStringExtra("BCHAONAME");
        url = getIntent().getStringExtra("BCHAOURL");
        setTopTitle(title);
        setBackOn();
        } catch (Exception e) {
        }
    }
    @Override
    public void onResult(Result<?> result) {
    }
}
