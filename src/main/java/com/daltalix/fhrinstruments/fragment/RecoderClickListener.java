package com.daltalix.fhrinstruments.fragment;

import android.view.View;

/**
 * Opens the recordings list from the fragment's refresh layout.
 */
class RecoderClickListener implements View.OnClickListener {
    final RecoderNewFragment_ fragment;

    RecoderClickListener(RecoderNewFragment_ _fragment) {
        fragment = _fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.openRecorderActivity();
    }
}
