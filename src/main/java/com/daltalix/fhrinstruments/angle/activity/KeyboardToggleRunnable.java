/*
 * Shows or hides the soft keyboard for one EditText when run.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

final class KeyboardToggleRunnable implements Runnable {
    final EditText editText;
    final String action;

    KeyboardToggleRunnable(EditText editText, String action) {
        this.editText = editText;
        this.action = action;
    }

    @Override
    public void run() {
        InputMethodManager keyboard = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only the exact string "open" shows the keyboard; any other action hides it.
        if (action.equals("open")) {
            keyboard.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        } else {
            // Hiding uses the EditText's window token, so the view must be attached to a window
            // for this to act.
            keyboard.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }

    }
}
