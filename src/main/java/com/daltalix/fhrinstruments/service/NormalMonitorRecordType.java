/*
 * Captures Result<NormalMonitorRecordInfo> as a Gson TypeToken subclass, so the full parameterized
 * type survives erasure when JSON is parsed.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.NormalMonitorRecordInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class NormalMonitorRecordType extends TypeToken<Result<NormalMonitorRecordInfo>> {
	final ApiService owner;

	NormalMonitorRecordType(ApiService owner) {
		this.owner = owner;
	}
}
