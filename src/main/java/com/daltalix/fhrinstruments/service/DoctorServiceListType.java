/*
 * Captures Result<DoctorServiceList> as a Gson TypeToken subclass, so the parameterized type
 * survives erasure when JSON is parsed.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.DoctorServiceList;
import com.daltalix.fhrinstruments.bean.response.Result;

class DoctorServiceListType extends TypeToken<Result<DoctorServiceList>> {
	final ApiService owner;

	DoctorServiceListType(ApiService owner) {
		this.owner = owner;
	}
}
