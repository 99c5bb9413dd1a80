/*
 * Runnable that captures a ByteBuffer with the fragment and, when run, passes both to
 * RecoderMp3Fragment_.callSuperSendBuffer, so the send can be posted to another thread.
 */
package com.daltalix.fhrinstruments.fragment;

import java.nio.ByteBuffer;

class RecorderMp3UploadRunnable implements Runnable {
    final ByteBuffer buffer;
    final RecoderMp3Fragment_ fragment;

    RecorderMp3UploadRunnable(RecoderMp3Fragment_ recoderMp3Fragment_, ByteBuffer buffer) {
        fragment = recoderMp3Fragment_;
        this.buffer = buffer;
    }

    @Override
    public void run() {
        RecoderMp3Fragment_.callSuperSendBuffer(fragment, buffer);
    }
}
