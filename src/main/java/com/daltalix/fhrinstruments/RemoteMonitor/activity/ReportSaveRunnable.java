package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import com.daltalix.fhrinstruments.bean.response.RemoteReportRecorder;

class ReportSaveRunnable implements Runnable {
    final RemoteMonitorReportActivity_ activity;

    final RemoteReportRecorder recorder;

    final String reportId;
    final String userName;
    final boolean isSaved;

    /**
     * The argument order (userName, then reportId) differs from the field order. run
     * passes them to playRecording in that order.
     */
    ReportSaveRunnable(RemoteMonitorReportActivity_ activity, RemoteReportRecorder recorder, String userName, String reportId, boolean isSaved) {
        this.activity = activity;
        this.recorder = recorder;
        this.userName = userName;
        this.reportId = reportId;
        this.isSaved = isSaved;

    }

    @Override
    public void run() {
        activity.superPlayRecording(recorder, userName, reportId, isSaved);
    }
}
