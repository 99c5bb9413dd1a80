/*
 * Captures Result<CityInfo> as a Gson TypeToken subclass, so the generic type survives erasure
 * during parsing.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.CityInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class CityType extends TypeToken<Result<CityInfo>> {
	final ApiService owner;

	CityType(ApiService owner) {
		this.owner = owner;
	}
}
