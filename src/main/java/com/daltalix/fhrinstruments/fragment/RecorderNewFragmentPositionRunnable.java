/*
 * Runnable that calls callSuperShowHeartRate for the fragment. The position is fixed at
 * construction and captured before the call runs.
 */
package com.daltalix.fhrinstruments.fragment;

class RecorderNewFragmentPositionRunnable implements Runnable {
    private final int position;
    final RecorderNewFragment_ fragment;

    RecorderNewFragmentPositionRunnable(RecorderNewFragment_ fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    public void run() {
        RecorderNewFragment_.callSuperShowHeartRate(fragment, position);
    }
}
