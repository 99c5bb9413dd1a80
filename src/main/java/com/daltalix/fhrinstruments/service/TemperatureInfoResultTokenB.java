/*
 * Declares a Gson TypeToken subclass that keeps the generic type Result<TemperatureInfo> available
 * at runtime.
 */
package com.daltalix.fhrinstruments.service;

import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.TemperatureInfo;

class TemperatureInfoResultTokenB extends com.google.gson.reflect.TypeToken<Result<TemperatureInfo>> {
	TemperatureInfoResultTokenB(ApiService apiService) {
		super();
	}
}
