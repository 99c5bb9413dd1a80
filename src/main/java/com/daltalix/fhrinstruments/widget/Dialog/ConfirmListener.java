/*
 * Callback pair: one method for a confirm action and one for a cancel action.
 */
package com.daltalix.fhrinstruments.widget.Dialog;

public interface ConfirmListener {
    void onConfirm();
    void onCancel();
}
