/*
 * Declares a Gson TypeToken subclass that keeps the generic type Result<OximeterHistoryDetailInfo>
 * available at runtime for Gson.
 */
package com.daltalix.fhrinstruments.service;

import com.daltalix.fhrinstruments.bean.response.OximeterHistoryDetailInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class OximeterHistoryResultTokenB extends com.google.gson.reflect.TypeToken<Result<OximeterHistoryDetailInfo>> {
	OximeterHistoryResultTokenB(ApiService apiService) {
		super();
	}
}
