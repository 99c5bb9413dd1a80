/*
 * Captures Result<?> as a Gson type token, like WildcardResultType, leaving the payload without a
 * concrete class.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;

class WildcardResultTypeSeven extends TypeToken<Result<?>> {
	final ApiService owner;

	WildcardResultTypeSeven(ApiService owner) {
		this.owner = owner;
	}
}
