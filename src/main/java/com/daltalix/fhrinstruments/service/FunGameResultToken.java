/*
 * Declares a Gson TypeToken subclass that keeps the generic type Result<FunGameInfo> available at
 * runtime.
 */
package com.daltalix.fhrinstruments.service;

import com.daltalix.fhrinstruments.bean.response.FunGameInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class FunGameResultToken extends com.google.gson.reflect.TypeToken<Result<FunGameInfo>> {
	FunGameResultToken(ApiService apiService) {
		super();
	}
}
