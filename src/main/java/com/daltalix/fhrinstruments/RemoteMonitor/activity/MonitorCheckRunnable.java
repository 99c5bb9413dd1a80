package com.daltalix.fhrinstruments.RemoteMonitor.activity;

/**
 * Runnable that runs one tick of the activity's countdown (the base body) when it is run.
 */
class MonitorCheckRunnable implements Runnable {
    final MonitorCheckActivity_ activity;

    MonitorCheckRunnable(MonitorCheckActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MonitorCheckActivity_.callSuperStartCountdown(activity);
    }
}
