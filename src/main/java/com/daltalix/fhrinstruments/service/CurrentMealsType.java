/*
 * Captures Result<CurrentMealsInfo> as a Gson TypeToken subclass, so the parameterized type is
 * still available when JSON is parsed.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.CurrentMealsInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class CurrentMealsType extends TypeToken<Result<CurrentMealsInfo>> {
	final ApiService owner;

	CurrentMealsType(ApiService owner) {
		this.owner = owner;
	}
}
