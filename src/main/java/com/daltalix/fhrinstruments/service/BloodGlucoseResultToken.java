/*
 * Declares a Gson TypeToken subclass whose superclass type argument carries
 * Result<BloodGlucoseInfo>, readable at runtime through getType().
 */
package com.daltalix.fhrinstruments.service;

import com.daltalix.fhrinstruments.bean.response.BloodGlucoseInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class BloodGlucoseResultToken extends com.google.gson.reflect.TypeToken<Result<BloodGlucoseInfo>> {
	BloodGlucoseResultToken(ApiService apiService) {
		super();
	}
}
