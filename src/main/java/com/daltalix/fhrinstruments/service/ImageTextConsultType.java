/*
 * Captures Result<ImageTextConsultBean> as a Gson TypeToken subclass, so the full parameterized
 * type survives erasure when JSON is parsed.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.myinfo.premium.bean.ImageTextConsultBean;

class ImageTextConsultType extends TypeToken<Result<ImageTextConsultBean>> {
	final ApiService owner;

	ImageTextConsultType(ApiService owner) {
		this.owner = owner;
	}
}
