/*
 * Declares a Gson TypeToken subclass whose superclass type argument carries Result<FetalListInfo>,
 * readable at runtime through getType().
 */
package com.daltalix.fhrinstruments.service;

import com.daltalix.fhrinstruments.bean.response.FetalListInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class FetalListResultToken extends com.google.gson.reflect.TypeToken<Result<FetalListInfo>> {
	FetalListResultToken(ApiService apiService) {
		super();
	}
}
