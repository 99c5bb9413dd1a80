/*
 * Declares a Gson TypeToken subclass whose superclass type argument carries Result<HeightJsInfo>,
 * readable at runtime through getType().
 */
package com.daltalix.fhrinstruments.service;

import com.daltalix.fhrinstruments.bean.response.HeightJsInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class HeightJsInfoResultToken extends com.google.gson.reflect.TypeToken<Result<HeightJsInfo>> {
	HeightJsInfoResultToken(ApiService apiService) {
		super();
	}
}
