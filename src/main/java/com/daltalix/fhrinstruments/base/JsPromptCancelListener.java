/*
 * Button handler for a JavaScript prompt dialog that cancels the JsPromptResult, so the page's
 * prompt() call ends as cancelled and returns no text.
 */
package com.daltalix.fhrinstruments.base;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

class JsPromptCancelListener
        implements DialogInterface.OnClickListener {
    final JsDialogChromeClient owner;
    final JsPromptResult result;

    JsPromptCancelListener(JsDialogChromeClient jsDialogChromeClient,
                           JsPromptResult jsPromptResult) {
        owner = jsDialogChromeClient;
        result = jsPromptResult;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.cancel();
    }
}
