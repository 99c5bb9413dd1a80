/*
 * Declares a Gson TypeToken subclass that keeps the generic type Result<PregnancyCheckInfo>
 * available at runtime for Gson.
 */
package com.daltalix.fhrinstruments.service;

import com.daltalix.fhrinstruments.bean.response.PregnancyCheckInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class PregnancyCheckResultToken extends com.google.gson.reflect.TypeToken<Result<PregnancyCheckInfo>> {
	PregnancyCheckResultToken(ApiService apiService) {
		super();
	}
}
