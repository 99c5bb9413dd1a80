/*
 * Receives VoiceBuffer's new read mode: 0 for the short window, 1 for the long window.
 */
package com.daltalix.fhrinstruments.audio;

public interface BufferCallback {
    public void onModeChanged(int mode);
}
