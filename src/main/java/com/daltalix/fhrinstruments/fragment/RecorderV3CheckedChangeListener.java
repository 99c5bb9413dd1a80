/*
 * Forwards every checked-state change of the bound compound button, with the button and its new
 * state, to the V3 fragment's onRecordToggled.
 */
package com.daltalix.fhrinstruments.fragment;

import android.widget.CompoundButton;

class RecorderV3CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        final RecoderFragmentV3_ fragment;

        RecorderV3CheckedChangeListener(RecoderFragmentV3_ recoderFragmentV3_) {
            fragment = recoderFragmentV3_;
        }

        @Override
        public void onCheckedChanged(CompoundButton button, boolean checked) {
            fragment.onRecordToggled(button, checked);
        }
    }
