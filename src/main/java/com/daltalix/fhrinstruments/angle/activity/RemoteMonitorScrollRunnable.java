package com.daltalix.fhrinstruments.angle.activity;

/**
 * Runnable that calls RemoteMonitorAdvisoryActivity_.callSuperScrollToBottom on its stored
 * activity whenever a handler posts or runs it.
 */
class RemoteMonitorScrollRunnable implements Runnable {
    final RemoteMonitorAdvisoryActivity_ activity;

    RemoteMonitorScrollRunnable(RemoteMonitorAdvisoryActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RemoteMonitorAdvisoryActivity_.callSuperScrollToBottom(activity);
    }
}
