/*
 * Key handler for the alert dialog that logs each key code and event, then returns true so every
 * key counts as consumed, including Back.
 */
package com.daltalix.fhrinstruments.base;

import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

class JsAlertKeyListener
        implements DialogInterface.OnKeyListener {
    final JsDialogChromeClient owner;

    JsAlertKeyListener(JsDialogChromeClient jsDialogChromeClient) {
        owner = jsDialogChromeClient;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int key, KeyEvent event) {
        Log.v("onJsAlert", "keyCode==" + key + "event=" + event);
        return true;
    }
}
