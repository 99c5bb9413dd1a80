/*
 * Captures Result<SingleItemInfo> as a Gson TypeToken subclass, so the full generic type survives
 * erasure for JSON parsing.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.SingleItemInfo;

class SingleItemType extends TypeToken<Result<SingleItemInfo>> {
	final ApiService owner;

	SingleItemType(ApiService owner) {
		this.owner = owner;
	}
}
