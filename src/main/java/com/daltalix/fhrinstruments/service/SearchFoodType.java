/*
 * Captures Result<SearchFoodInfo> as a Gson TypeToken subclass, so the full generic type survives
 * erasure for JSON parsing.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.SearchFoodInfo;

class SearchFoodType extends TypeToken<Result<SearchFoodInfo>> {
	final ApiService owner;

	SearchFoodType(ApiService owner) {
		this.owner = owner;
	}
}
