package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import com.daltalix.fhrinstruments.bean.response.RemoteReportRecorder;

class ReportSaveRunnable implements Runnable {
    final RemoteMonitorReportActivity_ activity;

    final RemoteReportRecorder recorder;

    final String reportId;
    final String userName;
    final boolean isSaved;

    /**
     * The argument order differs from the field order: s is userName and s1 is reportId. run
     * passes them to playRecording in that order.
     */
    ReportSaveRunnable(RemoteMonitorReportActivity_ remotemonitorreportactivity_, RemoteReportRecorder remotereportrecorder, String s, String s1, boolean flag) {
        activity = remotemonitorreportactivity_;
        recorder = remotereportrecorder;
        userName = s;
        reportId = s1;
        isSaved = flag;

    }

    @Override
    public void run() {
        activity.superPlayRecording(recorder, userName, reportId, isSaved);
    }
}
