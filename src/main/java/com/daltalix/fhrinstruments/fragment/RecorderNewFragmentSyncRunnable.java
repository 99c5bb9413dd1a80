/*
 * Wraps RecorderNewFragment_.callSuperUpdateDurationLabel in a Runnable, so the call can be
 * scheduled and run later.
 */
package com.daltalix.fhrinstruments.fragment;

class RecorderNewFragmentSyncRunnable implements Runnable {
    final RecorderNewFragment_ fragment;

    RecorderNewFragmentSyncRunnable(RecorderNewFragment_ fragment) {
        this.fragment = fragment;
    }

    public void run() {
        RecorderNewFragment_.callSuperUpdateDurationLabel(fragment);
    }
}
