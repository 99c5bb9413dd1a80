/*
 * Declares a Gson TypeToken subclass whose getType() returns Result<BloodSugarDetailInfo> with its
 * type argument intact for Gson deserialization.
 */
package com.daltalix.fhrinstruments.service;

import com.daltalix.fhrinstruments.bean.response.BloodSugarDetailInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class BloodSugarDetailResultTokenB extends com.google.gson.reflect.TypeToken<Result<BloodSugarDetailInfo>> {
	BloodSugarDetailResultTokenB(ApiService apiService) {
		super();
	}
}
