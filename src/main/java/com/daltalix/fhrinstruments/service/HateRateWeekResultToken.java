/*
 * Declares a Gson TypeToken subclass whose getType() returns Result<HateRateWeekInfo> with its
 * type argument intact.
 */
package com.daltalix.fhrinstruments.service;

import com.daltalix.fhrinstruments.bean.response.HateRateWeekInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class HateRateWeekResultToken extends com.google.gson.reflect.TypeToken<Result<HateRateWeekInfo>> {
	HateRateWeekResultToken(ApiService apiService) {
		super();
	}
}
