/*
 * Button handler for a JavaScript prompt dialog that confirms the JsPromptResult with the text in
 * the EditText.
 */
package com.daltalix.fhrinstruments.base;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

class JsPromptConfirmListener
        implements DialogInterface.OnClickListener {
    final JsDialogChromeClient owner;
    final JsPromptResult result;
    final EditText inputField;

    JsPromptConfirmListener(JsDialogChromeClient jsDialogChromeClient,
                            JsPromptResult jsPromptResult, EditText editText) {
        owner = jsDialogChromeClient;
        result = jsPromptResult;
        inputField = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Reads the field at click time, so edits made after the dialog was built are sent, and an
        // empty field confirms with an empty string.
        result.confirm(inputField.getText().toString());
    }
}
