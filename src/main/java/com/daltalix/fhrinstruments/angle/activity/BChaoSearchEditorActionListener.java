/*
 * Starts the ultrasonic interpretation search through the activity's consultService, using the
 * current search text. It fires on the keyboard's search action or on an Enter key event, consumes
 * those by returning true, and returns false for anything else.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class BChaoSearchEditorActionListener implements TextView.OnEditorActionListener{

    final BChaoActivity activity;


    /**
     * Constructor
     */
    BChaoSearchEditorActionListener(BChaoActivity arch) {
        activity = arch;
    }


    /**
     * OnEditorAction event listener
     */
    @Override
    public boolean onEditorAction(TextView tView, int indentifier, KeyEvent event) {
        // event can be null when the action comes from an IME button, hence the null check before
        // reading the key code.
        if (indentifier == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // 搜索
            activity.consultService.searchUltrasonicInterpretation("" + activity.searchInput.getText());
            return true;
        }
        return false;
    }
}
