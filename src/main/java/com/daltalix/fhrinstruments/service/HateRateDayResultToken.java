/*
 * Declares a Gson TypeToken subclass whose getType() returns Result<HateRateDayInfo> with its type
 * argument intact.
 */
package com.daltalix.fhrinstruments.service;

import com.daltalix.fhrinstruments.bean.response.HateRateDayInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class HateRateDayResultToken extends com.google.gson.reflect.TypeToken<Result<HateRateDayInfo>> {
	HateRateDayResultToken(ApiService apiService) {
		super();
	}
}
