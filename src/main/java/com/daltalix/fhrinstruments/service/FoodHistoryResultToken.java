/*
 * Declares a Gson TypeToken subclass whose getType() returns Result<FoodHistoryInfo> with its type
 * argument intact.
 */
package com.daltalix.fhrinstruments.service;

import com.daltalix.fhrinstruments.bean.response.FoodHistoryInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class FoodHistoryResultToken extends com.google.gson.reflect.TypeToken<Result<FoodHistoryInfo>> {
	FoodHistoryResultToken(ApiService apiService) {
		super();
	}
}
