/*
 * Captures the generic type Result<RemoteReportRecorder> through a TypeToken subclass, so Gson can
 * parse a report recorder response despite type erasure.
 */
package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.RemoteReportRecorder;
import com.daltalix.fhrinstruments.bean.response.Result;

class ReportRecorderType extends TypeToken<Result<RemoteReportRecorder>> {
    final RemoteMonitorReportActivity activity;

    ReportRecorderType(RemoteMonitorReportActivity activity) {
        super();
        this.activity = activity;

    }
}
