/*
 * Captures Result<ProvinceInfo> as a Gson TypeToken subclass, matching ProvinceType, so the
 * generic type survives erasure for parsing.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.ProvinceInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class ProvinceTypeTwo extends TypeToken<Result<ProvinceInfo>> {
	final ApiService owner;

	ProvinceTypeTwo(ApiService owner) {
		this.owner = owner;
	}
}
