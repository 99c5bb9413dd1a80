/*
 * Declares a Gson TypeToken subclass whose getType() returns Result<NationInfo> with its type
 * argument intact.
 */
package com.daltalix.fhrinstruments.service;

import com.daltalix.fhrinstruments.bean.response.NationInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class NationResultToken extends com.google.gson.reflect.TypeToken<Result<NationInfo>> {
	NationResultToken(ApiService apiService) {
		super();
	}
}
