/*
 * Wraps RecorderNewFragment_.callSuperHandleNoSignal in a Runnable, so the call can be scheduled
 * and run later.
 */
package com.daltalix.fhrinstruments.fragment;

class RecorderNewFragmentRefreshRunnable implements Runnable {
    final RecorderNewFragment_ fragment;

    RecorderNewFragmentRefreshRunnable(RecorderNewFragment_ fragment) {
        this.fragment = fragment;
    }

    public void run() {
        RecorderNewFragment_.callSuperHandleNoSignal(fragment);
    }
}
