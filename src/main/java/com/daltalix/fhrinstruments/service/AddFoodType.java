/*
 * Captures Result<AddFoodInfo> as a Gson TypeToken subclass, so the full generic type survives
 * erasure when parsing JSON.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.AddFoodInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class AddFoodType extends TypeToken<Result<AddFoodInfo>> {
	final ApiService owner;

	AddFoodType(ApiService owner) {
		this.owner = owner;
	}
}
