/*
 * Runnable that calls refreshQueue on the MonitorLineUpActivity it was given; whoever posts it
 * decides the timing.
 */
package com.daltalix.fhrinstruments.RemoteMonitor.activity;

/**
 * 每分钟刷新一次排队信息
 */
class QueueRefreshTask implements Runnable {

    final MonitorLineUpActivity activity;

    QueueRefreshTask(MonitorLineUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshQueue();
    }
}
