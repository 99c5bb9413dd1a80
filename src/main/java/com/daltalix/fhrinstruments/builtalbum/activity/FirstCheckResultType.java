/*
 * Captures Result<FirstCheckSecondInfo> as a TypeToken subclass, so getType() gives Gson the full
 * generic type, including the payload class that erasure would drop.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.FirstCheckSecondInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class FirstCheckResultType extends TypeToken<Result<FirstCheckSecondInfo>> {
	final FirstCheckBaseInformationActivity activity;
	FirstCheckResultType(FirstCheckBaseInformationActivity activity) {
		super();
		this.activity = activity;
	}
}
