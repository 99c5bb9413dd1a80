/*
 * Tells a listener about the soft keyboard by watching this layout's height change.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Reports the soft keyboard opening (KEYBOARD_STATE_SHOW) and closing (KEYBOARD_STATE_HIDE),
 * seen as this layout shrinking or growing back.
 */
public class KeyboardLayout extends RelativeLayout {
    public static final int KEYBOARD_STATE_SHOW = -3;
    public static final int KEYBOARD_STATE_HIDE = -2;
    private OnIndexSelectedListener listener;

    public KeyboardLayout(Context context) {
        super(context);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Replaces any earlier listener; null stops the reports.
     */
    public void setOnkbdStateListener(OnIndexSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // An oldh of 0 is the first layout, not a keyboard change, so it is skipped. Shrinking
        // reads as the keyboard shown and growing as hidden: 1800 to 1100 reports
        // KEYBOARD_STATE_SHOW, and 1100 back to 1800 reports KEYBOARD_STATE_HIDE.
        if (listener != null && oldh != 0 && h != oldh) {
            listener.onIndexSelected(h < oldh ? KEYBOARD_STATE_SHOW : KEYBOARD_STATE_HIDE);
        }
    }
}
