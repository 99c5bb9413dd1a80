/*
 * Wraps the activity so that a posted task can call MainActivity_.callSuperInitMusic on it later.
 */
package com.daltalix.fhrinstruments;

class DeferredInitRunnable implements Runnable {
    final MainActivity_ activity;

    DeferredInitRunnable(MainActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity_.callSuperInitMusic(activity);
    }
}
