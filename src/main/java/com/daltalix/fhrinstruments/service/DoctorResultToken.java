/*
 * Declares a Gson TypeToken subclass whose getType() returns Result<DoctorInfo> with its type
 * argument intact.
 */
package com.daltalix.fhrinstruments.service;

import com.daltalix.fhrinstruments.bean.response.DoctorInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class DoctorResultToken extends com.google.gson.reflect.TypeToken<Result<DoctorInfo>> {
	DoctorResultToken(ApiService apiService) {
		super();
	}
}
