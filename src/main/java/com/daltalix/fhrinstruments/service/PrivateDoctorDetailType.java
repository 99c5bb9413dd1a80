/*
 * Captures Result<PrivateDoctorDetailInfo> as a Gson TypeToken subclass, so the full parameterized
 * type survives erasure when JSON is parsed.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.PrivateDoctorDetailInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class PrivateDoctorDetailType extends TypeToken<Result<PrivateDoctorDetailInfo>> {
	final ApiService owner;

	PrivateDoctorDetailType(ApiService owner) {
		this.owner = owner;
	}
}
