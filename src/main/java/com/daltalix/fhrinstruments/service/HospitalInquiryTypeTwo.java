/*
 * Captures Result<HospitalInquiryBean> as a Gson TypeToken subclass, matching HospitalInquiryType,
 * so the parameterized type survives erasure for parsing.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.myinfo.premium.bean.HospitalInquiryBean;

class HospitalInquiryTypeTwo extends TypeToken<Result<HospitalInquiryBean>> {
	final ApiService owner;

	HospitalInquiryTypeTwo(ApiService owner) {
		this.owner = owner;
	}
}
