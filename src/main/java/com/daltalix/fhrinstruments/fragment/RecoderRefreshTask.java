package com.daltalix.fhrinstruments.fragment;

/**
 * Runs tickSecond for the fragment on the main thread.
 */
class RecoderRefreshTask implements Runnable {
    final RecoderNewFragment_ fragment;

    RecoderRefreshTask(RecoderNewFragment_ _fragment) {
        fragment = _fragment;
    }

    @Override
    public void run() {
        RecoderNewFragment_.callSuperTickSecond(fragment);
    }
}
