/*
 * TimerTask that calls the V3 fragment's onAudioBlock each time it fires, on the Timer thread.
 */
package com.daltalix.fhrinstruments.fragment;

import java.util.TimerTask;

class RecorderTimerTask extends TimerTask {
    final RecoderFragmentV3 fragment;

    RecorderTimerTask(RecoderFragmentV3 recoderFragmentV3) {
        fragment = recoderFragmentV3;
    }
    @Override
    public void run() {
        fragment.onAudioBlock();
    }
}
