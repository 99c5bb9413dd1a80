/*
 * Dialog button handler that answers a JavaScript dialog by cancelling its JsResult, so the page's
 * blocked script resumes with a negative or dismissed answer.
 */
package com.daltalix.fhrinstruments.base;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsAlertCancelListener
        implements DialogInterface.OnClickListener {
    final JsDialogChromeClient owner;
    final JsResult result;

    JsAlertCancelListener(JsDialogChromeClient jsDialogChromeClient, JsResult jsResult) {
        owner = jsDialogChromeClient;
        result = jsResult;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.cancel();
    }
}
