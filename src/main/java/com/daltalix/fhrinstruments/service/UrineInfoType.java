/*
 * Captures Result<UrineInfo> as a Gson TypeToken subclass, so the full generic type survives
 * erasure for JSON parsing.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UrineInfo;

class UrineInfoType extends TypeToken<Result<UrineInfo>> {
	final ApiService owner;

	UrineInfoType(ApiService owner) {
		this.owner = owner;
	}
}
