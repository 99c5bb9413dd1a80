/*
 * TimerTask that calls the fragment's pollResult each time it fires, on the Timer thread rather
 * than the UI thread.
 */
package com.daltalix.fhrinstruments.fragment;

import java.util.TimerTask;

class RecorderMp3TimerTask extends TimerTask {
    final RecoderMp3Fragment fragment;

    RecorderMp3TimerTask(RecoderMp3Fragment recoderMp3Fragment) {
        fragment = recoderMp3Fragment;
    }

    @Override
    public void run() {
        fragment.pollResult();
    }
}
