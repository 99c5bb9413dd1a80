/*
 * SaveFileCallback for the MP3 fragment. onSave sets saveChoice to 1, then calls saveRecording
 * with the given name; onCancel sets it to -1, then calls discardRecording.
 */
package com.daltalix.fhrinstruments.fragment;

import com.daltalix.fhrinstruments.widget.SaveFileCallback;

class RecorderMp3PanelListener implements SaveFileCallback {
    final RecoderMp3Fragment fragment;

    RecorderMp3PanelListener(RecoderMp3Fragment recoderMp3Fragment) {
        fragment = recoderMp3Fragment;
    }

    @Override
    public void onSave(String filename) {
        fragment.saveChoice = 1;
        fragment.saveRecording(filename);
    }

    @Override
    public void onCancel() {
        fragment.saveChoice = -1;
        fragment.discardRecording();
    }
}
