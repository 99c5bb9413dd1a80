/*
 * Declares a Gson TypeToken subclass that keeps Result<PrivateDoctorBean> available at runtime,
 * wrapping a bean from the premium package.
 */
package com.daltalix.fhrinstruments.service;

import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.myinfo.premium.bean.PrivateDoctorBean;

class PrivateDoctorResultToken extends com.google.gson.reflect.TypeToken<Result<PrivateDoctorBean>> {
	PrivateDoctorResultToken(ApiService apiService) {
		super();
	}
}
