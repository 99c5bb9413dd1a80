/*
 * Subclassing Gson's TypeToken captures Result<RemotemonitorReportInfo> as a full generic type for
 * deserialization; the constructor only stores the given DataService reference.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.RemotemonitorReportInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class RemoteMonitorReportResultType extends TypeToken<Result<RemotemonitorReportInfo>> {
    final DataService service;

    RemoteMonitorReportResultType(DataService service) {
        this.service = service;
    }
}
