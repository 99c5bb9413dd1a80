package com.daltalix.fhrinstruments.widget;

import android.view.View;

/**
 * Hands a tap on the input's check box to the screen's listener with the whole input view, so the
 * screen can read its tag and state.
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
        if (listener != null) {
            listener.onClick(inputView);
        }
    }
}
