/*
 * Keeps every link inside the same WebView: shouldOverrideUrlLoading loads the URL into that view
 * itself and returns true, so the system does not hand it elsewhere.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class BChaoDetailWebViewClient extends WebViewClient {

    final BChaoDetailActivity activity;


    /**
     * Constructor
     */
    BChaoDetailWebViewClient(BChaoDetailActivity arch) {
        activity = arch;
    }


    /**
     * Loads every URL inside the same WebView
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView vew, String href) {
        vew.loadUrl(href);
        return true;
    }
}
