/*
 * Captures Result<HealthDietInfo> as a Gson TypeToken subclass, so the full generic type survives
 * erasure for JSON parsing.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.HealthDietInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class HealthDietType extends TypeToken<Result<HealthDietInfo>> {
	final ApiService owner;

	HealthDietType(ApiService owner) {
		this.owner = owner;
	}
}
