/*
 * Captures Result<HospitalInfo> as a Gson TypeToken subclass, so the full generic type survives
 * erasure for JSON parsing.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.HospitalInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class HospitalInfoType extends TypeToken<Result<HospitalInfo>> {
	final ApiService owner;

	HospitalInfoType(ApiService owner) {
		this.owner = owner;
	}
}
