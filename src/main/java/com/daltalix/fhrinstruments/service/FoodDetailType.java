/*
 * Captures Result<FoodDetailInfo> as a Gson TypeToken subclass, so the full generic type survives
 * erasure for JSON parsing.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.FoodDetailInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class FoodDetailType extends TypeToken<Result<FoodDetailInfo>> {
	final ApiService owner;

	FoodDetailType(ApiService owner) {
		this.owner = owner;
	}
}
