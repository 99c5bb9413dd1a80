/*
 * Background task that calls superDownloadFiles on RemoteMonitorReportActivity_ with a stored
 * recorder, user name, report id, token and save path when BackgroundExecutor runs it.
 */
package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import com.daltalix.fhrinstruments.bean.response.RemoteReportRecorder;

import org.androidannotations.api.BackgroundExecutor;

class SaveReportTask extends BackgroundExecutor.Task {

    final RemoteMonitorReportActivity_ activity;

    final RemoteReportRecorder recorder;
    final String reportId;
    final String token;
    final String userName;
    final String savePath;

    /**
     * The id, delay and serial
     * arguments go to BackgroundExecutor.Task.
     */
    SaveReportTask(RemoteMonitorReportActivity_ activity, String id, int delay, String serial, RemoteReportRecorder recorder, String userName, String reportId, String token, String savePath) {
        super(id, delay, serial);
        this.activity = activity;
        this.recorder = recorder;
        this.userName = userName;
        this.reportId = reportId;
        this.token = token;
        this.savePath = savePath;
    }

    @Override
    public void execute() {
        // Any Throwable from the download goes to the default uncaught-exception handler, so it is
        // reported as a crash of the executing thread.
        try {
            activity.superDownloadFiles(recorder, userName, reportId, token, savePath);
        }
        catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
