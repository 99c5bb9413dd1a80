/*
 * Wraps RecorderNewFragment_.callSuperShowRedPoint in a Runnable, so the call can be scheduled and
 * run later.
 */
package com.daltalix.fhrinstruments.fragment;

class RecorderNewFragmentUpdateRunnable implements Runnable {
    final RecorderNewFragment_ fragment;

    RecorderNewFragmentUpdateRunnable(RecorderNewFragment_ fragment) {
        this.fragment = fragment;
    }

    public void run() {
        RecorderNewFragment_.callSuperShowRedPoint(fragment);
    }
}
