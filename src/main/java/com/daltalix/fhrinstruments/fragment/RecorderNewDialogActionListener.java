/*
 * Answers a confirm dialog for RecorderNewFragment. Confirming calls cancelRecording, while
 * cancelling calls handleAction with 1.
 */
package com.daltalix.fhrinstruments.fragment;

import com.daltalix.fhrinstruments.widget.Dialog.ConfirmListener;

class RecorderNewDialogActionListener implements ConfirmListener {

    private final RecorderNewFragment fragment;

    RecorderNewDialogActionListener(RecorderNewFragment fragment) {
        this.fragment = fragment;
    }

    public void onConfirm() {
        fragment.cancelRecording();
    }

    public void onCancel() {
        fragment.handleAction(1);
    }
}
