package com.daltalix.fhrinstruments.fragment;

/**
 * Runs showRedPoint for the fragment on the main thread.
 */
class RecoderRedPointTask implements Runnable {
    final RecoderNewFragment_ fragment;

    RecoderRedPointTask(RecoderNewFragment_ _fragment) {
        fragment = _fragment;
    }

    @Override
    public void run() {
        RecoderNewFragment_.callSuperShowRedPoint(fragment);
    }
}
