/*
 * Captures the generic type Result<LipidHistory> so Gson can parse lipid history replies into it.
 * The activity reference is kept but not used here.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.LipidHistory;
import com.daltalix.fhrinstruments.bean.response.Result;

class LipidHistoryTypeToken extends TypeToken<Result<LipidHistory>> {
	final LipidHistoryActivity activity;
	LipidHistoryTypeToken(LipidHistoryActivity activity){
		super();
		this.activity = activity;
	}
}
