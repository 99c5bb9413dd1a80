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
     * Argument mapping: s2 is userName, s3 is reportId, s4 is token and s5 is savePath. The super
     * arguments go to BackgroundExecutor.Task.
     */
    SaveReportTask(RemoteMonitorReportActivity_ remotemonitorreportactivity_, String s, int i, String s1, RemoteReportRecorder remotereportrecorder, String s2, String s3, String s4, String s5) {
        super(s, i, s1);
        activity = remotemonitorreportactivity_;
        recorder = remotereportrecorder;
        userName = s2;
        reportId = s3;
        token = s4;
        savePath = s5;
    }

    @Override
    public void execute() {
        try {
            activity.superDownloadFiles(recorder, userName, reportId, token, savePath);
        }
        catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
