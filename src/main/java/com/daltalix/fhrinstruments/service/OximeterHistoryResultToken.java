/*
 * Declares a Gson TypeToken subclass whose getType() returns Result<OximeterHistoryDetailInfo>
 * with its type argument intact for Gson.
 */
package com.daltalix.fhrinstruments.service;

import com.daltalix.fhrinstruments.bean.response.OximeterHistoryDetailInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class OximeterHistoryResultToken extends com.google.gson.reflect.TypeToken<Result<OximeterHistoryDetailInfo>> {
	OximeterHistoryResultToken(ApiService apiService) {
		super();
	}
}
