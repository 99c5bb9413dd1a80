/*
 * Gson type token for Result<Integer>; it keeps the generic type for parsing and holds a reference
 * to the LipidDataShowFragment.
 */
package com.daltalix.fhrinstruments.fragment;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;

class LipidDataTypeToken extends TypeToken<Result<Integer>> {
	final LipidDataShowFragment	fragment;

	LipidDataTypeToken(LipidDataShowFragment fragment) {
		super();
		this.fragment = fragment;
	}
}
