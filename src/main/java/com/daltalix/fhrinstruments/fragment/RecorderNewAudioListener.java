/*
 * Relays recorder callbacks into RecorderNewFragment. Buffers go to the fragment's Fhr processor,
 * the int callback creates that processor, and the no-argument callback runs the action set in
 * pendingAction.
 */
package com.daltalix.fhrinstruments.fragment;

import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.processing.Fhr;

class RecorderNewAudioListener implements com.buihha.audiorecorder.n {

    private final RecorderNewFragment fragment;

    RecorderNewAudioListener(RecorderNewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Buffers that arrive before the int callback has created fhrProcessor are dropped, not
     * queued.
     */
    @Override
    public void a(short[] buffer) {
        if (fragment.fhrProcessor != null) {
            fragment.fhrProcessor.addDataBuffer(buffer);
        }
    }

    @Override
    public void a(int sampleRate) {
        // Only the first call creates the processor. Later values of sampleRate are ignored.
        if (fragment.fhrProcessor == null) {
            fragment.fhrProcessor = new Fhr(sampleRate, fragment.getMode());
        }
    }

    /**
     * Dispatches on pendingAction: 1 saves under the current time, -1 restarts monitoring, -2
     * finishes the host, and 3 shows dialog 76 or 75 depending on chart readiness. Other values,
     * or a null hostActivity, do nothing.
     */
    @Override
    public void a() {
        if (fragment.hostActivity != null) {
            if (fragment.pendingAction == 1) {
                fragment.saveRecording(DensityUtil.getCurrentTime());
            } else if (fragment.pendingAction == -1) {
                fragment.restartMonitoring();
            } else if (fragment.pendingAction == -2) {
                fragment.hostActivity.finish();
            } else if (3 == fragment.pendingAction) {
                if (fragment.isChartReady()) {
                    fragment.showMessageDialog(76);
                } else {
                    fragment.showMessageDialog(75);
                }
            }

        }

    }
}
