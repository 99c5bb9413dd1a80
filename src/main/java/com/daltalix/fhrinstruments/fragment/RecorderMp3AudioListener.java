/*
 * Receives recorder callbacks for the MP3 fragment. The int callback stores the initial value and
 * creates the Fhr processor, and short-buffer callbacks feed that processor.
 */
package com.daltalix.fhrinstruments.fragment;

import com.daltalix.processing.Fhr;

class RecorderMp3AudioListener implements com.buihha.audiorecorder.n {
    final RecoderMp3Fragment fragment;

    RecorderMp3AudioListener(RecoderMp3Fragment recoderMp3Fragment) {
        fragment = recoderMp3Fragment;
    }

    @Override
    public void a() {

    }

    @Override
    public void a(int initial) {
        fragment.initialValue = initial;
        // Later int callbacks update initialValue but keep the existing processor.
        if (fragment.fhrProcessor == null) {
            fragment.fhrProcessor = new Fhr(fragment.initialValue, fragment.getMode());
        }
    }

    @Override
    public void a(short[] readBuffer) {
        if (fragment.fhrProcessor != null) {
            fragment.fhrProcessor.addDataBuffer(readBuffer);
        }
    }
}
