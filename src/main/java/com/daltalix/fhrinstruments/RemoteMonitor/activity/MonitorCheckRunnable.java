package com.daltalix.fhrinstruments.RemoteMonitor.activity;

/**
 * Runnable that starts the activity's countdown when it is run.
 */
class MonitorCheckRunnable implements Runnable {
    final MonitorCheckActivity_ activity;

    MonitorCheckRunnable(MonitorCheckActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startCountdown();
    }
}
