/*
 * Callback for a mode chooser: a checked value, plus show and dismiss events.
 */
package com.daltalix.fhrinstruments.widget;

public interface ModeChooseCallback {
    void onCheck(int i);

    void onDismiss();

    void onShow();
}
