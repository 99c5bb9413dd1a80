/*
 * Declares a Gson TypeToken subclass that keeps the generic type Result<HospitalDetailInfo>
 * available at runtime for Gson.
 */
package com.daltalix.fhrinstruments.service;

import com.daltalix.fhrinstruments.bean.response.HospitalDetailInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class HospitalDetailResultToken extends com.google.gson.reflect.TypeToken<Result<HospitalDetailInfo>> {
	HospitalDetailResultToken(ApiService apiService) {
		super();
	}
}
