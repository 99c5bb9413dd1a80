/*
 * WebViewClient for the video detail page that routes link navigation to CommonWebActivity_,
 * passing the link as the "url" extra.
 */
package com.daltalix.fhrinstruments.clazz.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.daltalix.fhrinstruments.angle.activity.CommonWebActivity_;

class VideoDetailWebViewClient extends WebViewClient {
    final VideoDetailActivity activity;

    VideoDetailWebViewClient(VideoDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens every clicked link in a separate web activity instead of this WebView.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intent intent = new Intent(activity, CommonWebActivity_.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
        // Returning true tells the WebView the load is handled, so the current page stays in
        // place.
        return true;
    }
}
