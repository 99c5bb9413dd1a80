/*
 * Captures Result<DetailInfo> as a Gson TypeToken subclass, so the full generic type survives
 * erasure for JSON parsing.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.DetailInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class DetailType extends TypeToken<Result<DetailInfo>> {
	final ApiService owner;

	DetailType(ApiService owner) {
		this.owner = owner;
	}
}
