/*
 * Two-method dialog callback: one for confirm, one for dismissal.
 */
package com.daltalix.fhrinstruments.widget;

public interface DialogCallback {
    void onConfirm();

    void onDismiss();
}
