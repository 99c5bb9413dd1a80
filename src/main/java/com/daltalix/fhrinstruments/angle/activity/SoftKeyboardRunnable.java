/*
 * Opens or hides the soft keyboard for the given EditText when run. The action string "open"
 * forces it shown, and any other value hides it using the field's window token.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

final class SoftKeyboardRunnable implements Runnable {

    final EditText editText;

    final String action;


    /**
     * Constructor
     */
    SoftKeyboardRunnable(EditText et, String str) {
        this.editText = et;
        this.action = str;
    }


    /**
     * Run
     */
    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // equals is called on action, so a null action throws here.
        if (action.equals("open")) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        } else {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
