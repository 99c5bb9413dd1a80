/*
 * Click listener that forwards every click on its view to the MP3 fragment's onRecordClick,
 * ignoring which view was clicked.
 */
package com.daltalix.fhrinstruments.fragment;

import android.view.View;

class RecorderMp3StartClickListener implements View.OnClickListener {
    final RecoderMp3Fragment_ fragment;

    RecorderMp3StartClickListener(RecoderMp3Fragment_ recoderMp3Fragment_) {
        fragment = recoderMp3Fragment_;
    }

    @Override
    public void onClick(View view) {
        fragment.onRecordClick();
    }
}
