/*
 * Holds a reference to one VideoEnabledWebView, set once at construction.
 */
package com.daltalix.fhrinstruments.clazz.activity;

public class VideoWebViewWrapper {
    final VideoEnabledWebView view;

    public VideoWebViewWrapper(VideoEnabledWebView videoEnabledWebView) {
        this.view = videoEnabledWebView;
    }
}
