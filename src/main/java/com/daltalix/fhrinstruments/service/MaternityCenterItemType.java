/*
 * Captures Result<MaternityCenterItemInfo> as a Gson TypeToken subclass, so the full parameterized
 * type survives erasure when JSON is parsed.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.MaternityCenterItemInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class MaternityCenterItemType extends TypeToken<Result<MaternityCenterItemInfo>> {
	final ApiService owner;

	MaternityCenterItemType(ApiService owner) {
		this.owner = owner;
	}
}
