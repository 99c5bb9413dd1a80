/*
 * Captures Result<AdvisoryListInfo> as a Gson TypeToken subclass, matching AdvisoryListType, so
 * the parameterized type survives erasure for parsing.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.AdvisoryListInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class AdvisoryListTypeTwo extends TypeToken<Result<AdvisoryListInfo>> {
	final ApiService owner;

	AdvisoryListTypeTwo(ApiService owner) {
		this.owner = owner;
	}
}
