package com.daltalix.fhrinstruments.fragment;

/**
 * Runs onHeartRate with one reading on the main thread.
 */
class RecoderTabTask implements Runnable {
    final RecoderNewFragment_ fragment;
    final int hr;

    RecoderTabTask(RecoderNewFragment_ _fragment, int _hr) {
        fragment = _fragment;
        hr = _hr;
    }

    @Override
    public void run() {
        RecoderNewFragment_.callSuperOnHeartRate(fragment, hr);
    }
}
