/*
 * Captures Result<HospitalInquiryBean> as a Gson TypeToken subclass, so the full parameterized
 * type survives erasure when JSON is parsed.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.myinfo.premium.bean.HospitalInquiryBean;

class HospitalInquiryType extends TypeToken<Result<HospitalInquiryBean>> {
	final ApiService owner;

	HospitalInquiryType(ApiService owner) {
		this.owner = owner;
	}
}
