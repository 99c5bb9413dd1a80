/*
 * Captures Result<ProvinceInfo> as a Gson TypeToken subclass, so the full generic type survives
 * erasure for JSON parsing.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.ProvinceInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class ProvinceType extends TypeToken<Result<ProvinceInfo>> {
	final ApiService owner;

	ProvinceType(ApiService owner) {
		this.owner = owner;
	}
}
