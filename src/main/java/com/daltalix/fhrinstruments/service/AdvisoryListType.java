/*
 * Captures Result<AdvisoryListInfo> as a Gson TypeToken subclass, so the parameterized type
 * survives erasure when JSON is parsed.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.AdvisoryListInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class AdvisoryListType extends TypeToken<Result<AdvisoryListInfo>> {
	final ApiService owner;

	AdvisoryListType(ApiService owner) {
		this.owner = owner;
	}
}
