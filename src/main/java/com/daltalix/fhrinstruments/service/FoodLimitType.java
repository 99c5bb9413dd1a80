/*
 * Captures Result<FoodLimitInfo> as a Gson TypeToken subclass, so the full generic type survives
 * erasure for JSON parsing.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.FoodLimitInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class FoodLimitType extends TypeToken<Result<FoodLimitInfo>> {
	final ApiService owner;

	FoodLimitType(ApiService owner) {
		this.owner = owner;
	}
}
