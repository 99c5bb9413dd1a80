/*
 * Key handler for the confirm dialog that logs each key code and event and returns true, consuming
 * every key so Back does not close the dialog.
 */
package com.daltalix.fhrinstruments.base;

import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

class JsConfirmKeyListener
        implements DialogInterface.OnKeyListener {
    final JsDialogChromeClient owner;

    JsConfirmKeyListener(JsDialogChromeClient jsDialogChromeClient) {
        owner = jsDialogChromeClient;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int key, KeyEvent event) {
        Log.v("onJsConfirm", "keyCode==" + key + "event=" + event);
        return true;
    }
}
