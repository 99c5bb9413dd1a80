/*
 * Captures Result<HospitalDescription> as a Gson TypeToken subclass, so the full parameterized
 * type survives erasure when JSON is parsed.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.HospitalDescription;
import com.daltalix.fhrinstruments.bean.response.Result;

class HospitalDescriptionType extends TypeToken<Result<HospitalDescription>> {
	final ApiService owner;

	HospitalDescriptionType(ApiService owner) {
		this.owner = owner;
	}
}
