/*
 * Captures Result<ImageTextConsultBean> as a Gson TypeToken subclass, matching
 * ImageTextConsultType, so the parameterized type survives erasure for parsing.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.myinfo.premium.bean.ImageTextConsultBean;

class ImageTextConsultTypeTwo extends TypeToken<Result<ImageTextConsultBean>> {
	final ApiService owner;

	ImageTextConsultTypeTwo(ApiService owner) {
		this.owner = owner;
	}
}
