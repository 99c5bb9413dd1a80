/*
 * Wraps RecorderNewFragment_.callSuperRestartMonitoring in a Runnable, so the call can be
 * scheduled and run later.
 */
package com.daltalix.fhrinstruments.fragment;

class RecorderNewFragmentResetRunnable implements Runnable {
    final RecorderNewFragment_ fragment;

    RecorderNewFragmentResetRunnable(RecorderNewFragment_ fragment) {
        this.fragment = fragment;
    }

    public void run() {
        RecorderNewFragment_.callSuperRestartMonitoring(fragment);
    }
}
