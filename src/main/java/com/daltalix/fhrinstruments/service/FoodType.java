/*
 * Captures Result<FoodInfo> as a Gson TypeToken subclass, so the generic type survives erasure
 * during JSON parsing.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.FoodInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class FoodType extends TypeToken<Result<FoodInfo>> {
	final ApiService owner;

	FoodType(ApiService owner) {
		this.owner = owner;
	}
}
