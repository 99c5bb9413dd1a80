/*
 * Click listener that forwards every click on its view to the V3 fragment's openRecorderActivity,
 * ignoring which view was clicked.
 */
package com.daltalix.fhrinstruments.fragment;

import android.view.View;

class RecorderStartClickListener implements View.OnClickListener {
    final RecoderFragmentV3_ fragment;

    RecorderStartClickListener(RecoderFragmentV3_ recoderFragmentV3_) {
        fragment = recoderFragmentV3_;
    }

    @Override
    public void onClick(View view) {
        fragment.openRecorderActivity();
    }
}
