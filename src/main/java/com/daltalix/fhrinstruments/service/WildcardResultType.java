/*
 * Captures Result<?> as a Gson type token, leaving the payload without a concrete bean class.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;

class WildcardResultType extends TypeToken<Result<?>> {
	final ApiService owner;

	WildcardResultType(ApiService owner) {
		this.owner = owner;
	}
}
