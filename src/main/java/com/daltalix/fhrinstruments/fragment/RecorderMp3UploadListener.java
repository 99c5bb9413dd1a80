/*
 * Receives ByteBuffers from the recorder through the single-letter interface, logs a debug line,
 * and hands each buffer to the fragment's sendBuffer.
 */
package com.daltalix.fhrinstruments.fragment;

import com.daltalix.fhrinstruments.util.Logger;

import java.nio.ByteBuffer;

class RecorderMp3UploadListener implements com.buihha.audiorecorder.f {
    final RecoderMp3Fragment fragment;

    RecorderMp3UploadListener(RecoderMp3Fragment recoderMp3Fragment) {
        fragment = recoderMp3Fragment;
    }

    @Override
    public void a(ByteBuffer buffer) {
        Logger.debug("to upload   ......");
        fragment.sendBuffer(buffer);
    }
}
