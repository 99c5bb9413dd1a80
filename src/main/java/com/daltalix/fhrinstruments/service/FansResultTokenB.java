package com.daltalix.fhrinstruments.service;

import com.daltalix.fhrinstruments.bean.response.FansInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

/**
 * Declares a Gson TypeToken subclass that keeps the generic type Result<FansInfo> available at
 * runtime.
 */
class FansResultTokenB extends com.google.gson.reflect.TypeToken<Result<FansInfo>> {
	FansResultTokenB(ApiService apiService) {
		super();
	}
}
