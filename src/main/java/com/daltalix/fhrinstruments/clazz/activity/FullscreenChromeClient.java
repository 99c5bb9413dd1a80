package com.daltalix.fhrinstruments.clazz.activity;

import android.webkit.WebChromeClient;

/**
 * The chrome client that VideoEnabledWebView keeps for its full-screen video.
 */
public class FullscreenChromeClient extends WebChromeClient {
}
