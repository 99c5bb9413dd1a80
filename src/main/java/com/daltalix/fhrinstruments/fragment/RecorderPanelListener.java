/*
 * SaveFileCallback for the V3 fragment. onSave sets pendingAction to 1, then calls saveRecording
 * with the given name; onCancel sets it to -1, then calls discardRecording.
 */
package com.daltalix.fhrinstruments.fragment;

import com.daltalix.fhrinstruments.widget.SaveFileCallback;

class RecorderPanelListener implements SaveFileCallback {
    final RecoderFragmentV3 fragment;

    RecorderPanelListener(RecoderFragmentV3 recoderFragmentV3) {
        fragment = recoderFragmentV3;
    }

    @Override
    public void onSave(String filename) {
        fragment.pendingAction = 1;
        fragment.saveRecording(filename);
    }

    @Override
    public void onCancel() {
        fragment.pendingAction = -1;
        fragment.discardRecording();
    }
}
