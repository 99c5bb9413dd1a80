/*
 * Declares a Gson TypeToken subclass whose superclass type argument carries
 * Result<TemperatureInfo>, readable at runtime through getType().
 */
package com.daltalix.fhrinstruments.service;

import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.TemperatureInfo;

class TemperatureInfoResultToken extends com.google.gson.reflect.TypeToken<Result<TemperatureInfo>> {
	TemperatureInfoResultToken(ApiService apiService) {
		super();
	}
}
