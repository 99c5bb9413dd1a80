/*
 * Declares a Gson TypeToken subclass whose superclass type argument carries Result<DoctorDetail>,
 * readable at runtime through getType().
 */
package com.daltalix.fhrinstruments.service;

import com.daltalix.fhrinstruments.bean.response.DoctorDetail;
import com.daltalix.fhrinstruments.bean.response.Result;

class DoctorDetailResultToken extends com.google.gson.reflect.TypeToken<Result<DoctorDetail>> {
	DoctorDetailResultToken(ApiService apiService) {
		super();
	}
}
