/*
 * Shows or hides the soft keyboard for one EditText when run, chosen by the action string.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘弹出或隐藏
 */
final class SoftInputToggleRunnable implements Runnable
{

    final EditText editText;
    final String action;

    SoftInputToggleRunnable(EditText editText, String action)
    {
        this.editText = editText;
        this.action = action;
    }

    @Override
    public void run()
    {
        InputMethodManager imm = (InputMethodManager)editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only the exact string "open" shows the keyboard; any other non-null action, such as
        // "close", hides it. A null action would throw here.
        if (action.equals("open")) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        } else {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
