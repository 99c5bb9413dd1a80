/*
 * Captures Result<PrivateDoctorBean> as a Gson TypeToken subclass, so the parameterized type
 * survives erasure when JSON is parsed.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.myinfo.premium.bean.PrivateDoctorBean;

class PrivateDoctorType extends TypeToken<Result<PrivateDoctorBean>> {
	final ApiService owner;

	PrivateDoctorType(ApiService owner) {
		this.owner = owner;
	}
}
