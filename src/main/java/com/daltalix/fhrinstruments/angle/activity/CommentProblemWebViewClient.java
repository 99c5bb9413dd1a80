/*
 * Makes every link clicked in the detail page open in the same WebView: the URL is loaded into
 * that view and true is returned, so no other handler takes it.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class CommentProblemWebViewClient extends WebViewClient {

    final CommentProblemDetailActivity2 activity;


    /**
     * Constructor
     */
    CommentProblemWebViewClient(CommentProblemDetailActivity2 act) {
        activity = act;
    }


    /**
     * Loads every URL inside the same WebView
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
