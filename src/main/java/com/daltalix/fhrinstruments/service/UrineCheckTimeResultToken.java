/*
 * Declares a Gson TypeToken subclass whose getType() returns Result<UrineCheckTimeInfo> with its
 * type argument intact for Gson.
 */
package com.daltalix.fhrinstruments.service;

import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UrineCheckTimeInfo;

class UrineCheckTimeResultToken extends com.google.gson.reflect.TypeToken<Result<UrineCheckTimeInfo>> {
	UrineCheckTimeResultToken(ApiService apiService) {
		super();
	}
}
