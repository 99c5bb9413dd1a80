/*
 * Captures Result<FoodHistoryDetaiInfo> as a Gson TypeToken subclass, so the full parameterized
 * type survives erasure when JSON is parsed.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.FoodHistoryDetaiInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class FoodHistoryDetailType extends TypeToken<Result<FoodHistoryDetaiInfo>> {
	final ApiService owner;

	FoodHistoryDetailType(ApiService owner) {
		this.owner = owner;
	}
}
