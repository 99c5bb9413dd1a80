/*
 * Declares a Gson TypeToken subclass whose getType() returns Result<HospitalAndMajorInfo> with its
 * type argument intact for Gson.
 */
package com.daltalix.fhrinstruments.service;

import com.daltalix.fhrinstruments.bean.response.HospitalAndMajorInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class HospitalAndMajorResultToken extends com.google.gson.reflect.TypeToken<Result<HospitalAndMajorInfo>> {
	HospitalAndMajorResultToken(ApiService apiService) {
		super();
	}
}
