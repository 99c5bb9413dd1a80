/*
 * Captures Result<CountryInfo> as a TypeToken subclass, so getType() gives Gson the full generic
 * type for parsing.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.CountryInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class NationResultType extends TypeToken<Result<CountryInfo>> {
	final ChooseNationActivity activity;
	NationResultType(ChooseNationActivity activity) {
		super();
		this.activity = activity;
	}
}
