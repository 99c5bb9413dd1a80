/*
 * Captures Result<UrineCheckTimeInfo> as a Gson TypeToken subclass, so the parameterized type
 * survives erasure when JSON is parsed.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UrineCheckTimeInfo;

class UrineCheckTimeType extends TypeToken<Result<UrineCheckTimeInfo>> {
	final ApiService owner;

	UrineCheckTimeType(ApiService owner) {
		this.owner = owner;
	}
}
