/*
 * Background task that calls superDismissMessage with a stored page on
 * RemoteMonitorReportActivity_. The id, delay and serial values go to BackgroundExecutor.Task,
 * which schedules the run.
 */
package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import org.androidannotations.api.BackgroundExecutor;

class PageLoadTask extends BackgroundExecutor.Task {

    final RemoteMonitorReportActivity_ activity;

    final int page;

    PageLoadTask(RemoteMonitorReportActivity_ activity, String id, int delay, String serial, int page) {
        super(id, delay, serial);
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void execute() {
        try {
            activity.superDismissMessage(page);
        }
        catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
