/*
 * Captures Result<RemotemonitorReportInfo> as a Gson TypeToken subclass, so the full parameterized
 * type survives erasure when JSON is parsed.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.RemotemonitorReportInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class RemoteMonitorReportType extends TypeToken<Result<RemotemonitorReportInfo>> {
	final ApiService owner;

	RemoteMonitorReportType(ApiService owner) {
		this.owner = owner;
	}
}
