/*
 * Declares a Gson TypeToken subclass whose getType() returns Result with a wildcard argument.
 */
package com.daltalix.fhrinstruments.service;

import com.daltalix.fhrinstruments.bean.response.Result;

class WildcardResultTokenB extends com.google.gson.reflect.TypeToken<Result<?>> {
	WildcardResultTokenB(ApiService apiService) {
		super();
	}
}
