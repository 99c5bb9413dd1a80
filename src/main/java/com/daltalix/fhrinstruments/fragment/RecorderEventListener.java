/*
 * BufferCallback for the V3 recorder fragment. A mode change to 0 clears the fragment's display,
 * and every other mode value is ignored.
 */
package com.daltalix.fhrinstruments.fragment;

import com.daltalix.fhrinstruments.audio.BufferCallback;

class RecorderEventListener implements BufferCallback {
    final RecoderFragmentV3 fragment;

    RecorderEventListener(RecoderFragmentV3 recoderFragmentV3) {
        fragment = recoderFragmentV3;
    }

    @Override
    public void onModeChanged(int mode) {
        switch(mode){
            case 0:
                fragment.clearDisplay();
                break;
            default:
                break;
        }
    }
}
