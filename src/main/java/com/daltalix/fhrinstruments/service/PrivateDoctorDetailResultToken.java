/*
 * Declares a Gson TypeToken subclass whose getType() returns Result<PrivateDoctorDetailInfo> with
 * its type argument intact for Gson.
 */
package com.daltalix.fhrinstruments.service;

import com.daltalix.fhrinstruments.bean.response.PrivateDoctorDetailInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class PrivateDoctorDetailResultToken extends com.google.gson.reflect.TypeToken<Result<PrivateDoctorDetailInfo>> {
	PrivateDoctorDetailResultToken(ApiService apiService) {
		super();
	}
}
