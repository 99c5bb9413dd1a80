/*
 * Forwards every checked-state change of the bound compound button, with the button and its new
 * state, to the fragment's onRecordToggled.
 */
package com.daltalix.fhrinstruments.fragment;

import android.widget.CompoundButton;

class RecorderMp3CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final RecoderMp3Fragment_ fragment;

    RecorderMp3CheckedChangeListener(RecoderMp3Fragment_ recoderMp3Fragment_) {
        fragment = recoderMp3Fragment_;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        fragment.onRecordToggled(compoundButton, checked);
    }
}
