/*
 * Web page screen. It loads a URL passed in the intent or, when none is given, asks ApiService for
 * one and loads the ShareBean url from the reply. Back behaves normally unless the screen was
 * opened from a push, in which case it starts MainActivity_ and finishes. Errors reported through
 * StatusCallback add one ErrorView over the content and reuse it afterwards, and the WebView is
 * destroyed in onDestroy.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.daltalix.fhrinstruments.MainActivity_;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.base.StatusCallback;
import com.daltalix.fhrinstruments.base.WebViewActivity;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.ShareBean;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.widget.ErrorType;
import com.daltalix.fhrinstruments.widget.ErrorView;
import com.daltalix.fhrinstruments.widget.ErrorView_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class SpringActivity extends WebViewActivity implements StatusCallback {

    @ViewById WebView webView;
    @ViewById ProgressBar progressBar;
    ErrorView errorView;
    /**
     * True while errorView is attached to the content view; showError and hideError keep this flag
     * in step with errorView.
     */
    private boolean errorShown;

    @Bean ApiService service;

    private String url;
    private boolean push;//是否是推送

    @AfterViews void init() {
        setErrorPagerListener(this);
        readIntentExtras();
        setupTitleBar();
        super.initWebView();
        loadUrl();
        // Only runs when no url extra was given; the reply arrives through onResult.
        if(url == null) requestShareUrl();
    }

    private void readIntentExtras() {
        url = getIntent().getStringExtra("url");
        push = getIntent().getBooleanExtra("push", false);
    }

    private void loadUrl() {
        if(url != null) loadWebUrl(url);
    }

    private void setupTitleBar() {
        setLeft(new SpringBackClickListener(this));
        setTopTitle("");
    }

    void requestShareUrl() {
        // Sends the current user's id with the request.
        service.addSpringConsultant(MyApp_.getInstance().getUserInfo().id);
    }

    @Click void onCloseClick() {
        finish();
    }

    @Override
    public void onBackPressed() {
        backToMain();
    }

    void backToMain() {
        // From a push, back starts MainActivity_ as a launcher intent with CLEAR_TOP, which
        // removes activities above an existing main screen, and then this screen finishes.
        if(push) {
            Intent intent = new Intent();
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setClass(getApplicationContext(), MainActivity_.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResult(Result<?> result) {
        // A failed reply leaves the page unchanged; success takes the first ShareBean's url,
        // stores it and loads it.
        if (result.msg != 1) return;
        url = ((ShareBean) result.data.get(0)).url;
        loadWebUrl(url);
    }

    @Override
    public boolean isNeedEventBus() {
        return true;
    }

    @Override
    public boolean isNeedInPut() {
        return false;
    }

    @Override
    protected WebView getWebView() {
        return webView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Runs after super.onDestroy: child views are removed first, then the WebView is
            // destroyed.
            webView.removeAllViews();
            webView.destroy();
        }
    }

    @Override
    protected ProgressBar getProgressBar() {
        return progressBar;
    }

    @Override
    protected boolean isProgressEnabled() {
        return true;
    }

    @Override
    protected void onPageLoaded(WebView view, String url) {
    }

    @Override
    public void showMessage(String msg) {
        // Every message is shown as a network error page, and the text itself is ignored.
        showError(ErrorType.NetWork);
    }

    @Override
    public void setLoading(boolean isLoading) {
    }

    protected void showError(ErrorType errorType) {
        // The first error adds the view and later errors only change its type, so the view is
        // never added twice.
        if(!errorShown) {
            errorShown = true;
            getContentView().addView(createErrorView(errorType));
        } else {
            errorView.setView(errorType);
        }
    }

    /**
     * errorView is created once, with a click listener, and reused; hideError sets it to null, so
     * the next error builds a new one.
     */
    protected View createErrorView(ErrorType errorType) {
        if(errorView == null) {
            errorView = ErrorView_.create(this);
            errorView.setOnClickListener(new SpringStartClickListener(this));
        }
        errorView.setView(errorType);
        return errorView;
    }

    protected void hideError() {
        if(errorShown) {
            getContentView().removeView(errorView);
            errorShown = false;
            errorView = null;
        }
    }
}
