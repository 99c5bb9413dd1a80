/*
 * Declares a Gson TypeToken subclass whose superclass type argument carries
 * Result<WeightDetailInfo>, readable at runtime through getType().
 */
package com.daltalix.fhrinstruments.service;

import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.WeightDetailInfo;

class WeightDetailResultToken extends com.google.gson.reflect.TypeToken<Result<WeightDetailInfo>> {
	WeightDetailResultToken(ApiService apiService) {
		super();
	}
}
