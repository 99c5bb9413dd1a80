/*
 * Declares a Gson TypeToken subclass that keeps the generic type Result<DoctorInfo> available at
 * runtime.
 */
package com.daltalix.fhrinstruments.service;

import com.daltalix.fhrinstruments.bean.response.DoctorInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class DoctorResultTokenB extends com.google.gson.reflect.TypeToken<Result<DoctorInfo>> {
	DoctorResultTokenB(ApiService apiService) {
		super();
	}
}
