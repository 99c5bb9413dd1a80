/*
 * Wraps RecorderNewFragment_.callSuperHandleSaveComplete in a Runnable, so the call can be
 * scheduled and run later.
 */
package com.daltalix.fhrinstruments.fragment;

class RecorderNewFragmentCheckRunnable implements Runnable {
    final RecorderNewFragment_ fragment;

    RecorderNewFragmentCheckRunnable(RecorderNewFragment_ fragment) {
        this.fragment = fragment;
    }

    public void run() {
        RecorderNewFragment_.callSuperHandleSaveComplete(fragment);
    }
}
