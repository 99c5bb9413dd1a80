/*
 * Wraps a call to superRefreshAfterRead for a fixed page number on RemoteMonitorReportActivity_,
 * so the call can be posted and run later as a Runnable.
 */
package com.daltalix.fhrinstruments.RemoteMonitor.activity;

class PageLoadRunnable implements Runnable {
    final RemoteMonitorReportActivity_ activity;

    final int page;

    PageLoadRunnable(RemoteMonitorReportActivity_ activity, int page) {
        this.activity = activity;

        this.page = page;
    }

    @Override
    public void run() {
        activity.superRefreshAfterRead(page);
    }
}
