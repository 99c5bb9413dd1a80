package com.daltalix.fhrinstruments.RemoteMonitor.activity;

/**
 * Deferred call to dismissMessage with the page given at construction.
 */
class PageLoadRunnable implements Runnable {
    final RemoteMonitorReportActivity_ activity;

    final int page;

    PageLoadRunnable(RemoteMonitorReportActivity_ remotemonitorreportactivity_, int l) {
        activity = remotemonitorreportactivity_;

        page = l;
    }

    @Override
    public void run() {
        activity.superRefreshAfterRead(page);
    }
}
