/*
 * Captures Result<LastDietInfo> as a Gson TypeToken subclass, so the full generic type survives
 * erasure for JSON parsing.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.LastDietInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class LastDietType extends TypeToken<Result<LastDietInfo>> {
	final ApiService owner;

	LastDietType(ApiService owner) {
		this.owner = owner;
	}
}
