/*
 * Captures Result<FoodRateInfo> as a Gson TypeToken subclass, so the full generic type survives
 * erasure for JSON parsing.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.FoodRateInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class FoodRateType extends TypeToken<Result<FoodRateInfo>> {
	final ApiService owner;

	FoodRateType(ApiService owner) {
		this.owner = owner;
	}
}
