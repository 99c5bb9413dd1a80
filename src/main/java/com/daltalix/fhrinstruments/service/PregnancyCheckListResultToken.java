/*
 * Declares a Gson TypeToken subclass whose getType() returns Result<PregnancyCheckListInfo> with
 * its type argument intact for Gson.
 */
package com.daltalix.fhrinstruments.service;

import com.daltalix.fhrinstruments.bean.response.PregnancyCheckListInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class PregnancyCheckListResultToken extends com.google.gson.reflect.TypeToken<Result<PregnancyCheckListInfo>> {
	PregnancyCheckListResultToken(ApiService apiService) {
		super();
	}
}
