/*
 * Shows the doctor reminder page in a WebView with a progress bar. Both views are handed to
 * WebViewActivity through getWebView and getProgressBar, and the back button and title are set
 * once the views are bound.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.webkit.WebView;
import android.widget.ProgressBar;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.WebViewActivity;
import com.daltalix.fhrinstruments.bean.response.Result;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity()
public class DoctorHintActivity extends WebViewActivity {

    @ViewById(R.id.js_web_view)
    WebView webView;

    @ViewById(R.id.js_progress) ProgressBar progressBar;

    @Override
    protected WebView getWebView() {
        return webView;
    }

    @Override
    protected ProgressBar getProgressBar() {
        return progressBar;
    }

    /**
     * Returns true, switching on the base class's progress bar option.
     */
    @Override
    protected boolean isProgressEnabled() {
        return true;
    }

    @Override
    protected void onPageLoaded(WebView view, String url) {

    }

    @AfterViews
    void initViews(){
        setBackOn();
        setTopTitle("医师提醒");
        if(MyApp_.getInstance().getUserInfo() != null){
        }
    }

    @Override
    public void onResult(Result<?> result) {
    }

    /**
     * Unlike the other screens here, this one asks for the event bus.
     */
    @Override
    public boolean isNeedEventBus() {
        return true;
    }

    @Override
    public boolean isNeedInPut() {
        return false;
    }
}
