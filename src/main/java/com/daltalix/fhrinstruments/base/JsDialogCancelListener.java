/*
 * Cancel handler for a JavaScript dialog that is dismissed instead of answered by a button; it
 * cancels the JsResult so the page stops waiting.
 */
package com.daltalix.fhrinstruments.base;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsDialogCancelListener
        implements DialogInterface.OnCancelListener {
    final JsDialogChromeClient owner;
    final JsResult result;

    JsDialogCancelListener(JsDialogChromeClient jsDialogChromeClient, JsResult jsResult) {
        owner = jsDialogChromeClient;
        result = jsResult;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        result.cancel();
    }
}
