package com.daltalix.fhrinstruments.widget;

import android.view.View;

/**
 * Checks the input's box (a CheckedTextView doesn't check itself), then hands the tap to the
 * screen's listener with the whole input view, so the screen can read its tag and state.
 */
class CheckBoxClickListener implements View.OnClickListener {
    final BuiltAlbumInputView inputView;
    final View.OnClickListener listener;

    CheckBoxClickListener(BuiltAlbumInputView inputView, View.OnClickListener listener) {
        this.inputView = inputView;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        inputView.setCheck(true);
        if (listener != null) {
            listener.onClick(inputView);
        }
    }
}
