package com.daltalix.fhrinstruments.hospital.activity;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘弹出或隐藏
 */
final class SoftInputToggleRunnable implements Runnable
{

    /**
     * Shows or hides the soft keyboard for editText. The action must not be null.
     */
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
        InputMethodManager imm = (InputMethodManager)editText.getContext().getSystemService("input_method");
        // Only "open" shows the keyboard. Any other value hides it.
        if (action.equals("open")) {
            // Flag 2 is InputMethodManager.SHOW_FORCED.
            imm.showSoftInput(editText, 2);
        } else {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
