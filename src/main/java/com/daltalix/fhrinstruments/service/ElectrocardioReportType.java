/*
 * Captures Result<ElectrocardioReportInfo> as a Gson TypeToken subclass, so the full parameterized
 * type survives erasure when JSON is parsed.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.ElectrocardioReportInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class ElectrocardioReportType extends TypeToken<Result<ElectrocardioReportInfo>> {
	final ApiService owner;

	ElectrocardioReportType(ApiService owner) {
		this.owner = owner;
	}
}
