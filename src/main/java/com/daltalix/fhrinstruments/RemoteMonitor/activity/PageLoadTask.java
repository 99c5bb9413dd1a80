package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task that runs requestFetalRate for one page. The super arguments go straight to
 * BackgroundExecutor.Task.
 */
class PageLoadTask extends BackgroundExecutor.Task {

    final RemoteMonitorReportActivity_ activity;

    final int page;

    PageLoadTask(RemoteMonitorReportActivity_ remotemonitorreportactivity_, String s, int i, String s1, int l) {
        super(s, i, s1);
        activity = remotemonitorreportactivity_;
        page = l;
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
