/*
 * Captures Result<MaternityCenterItemInfo> as a Gson TypeToken subclass, matching
 * MaternityCenterItemType, so the parameterized type survives erasure for parsing.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.MaternityCenterItemInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class MaternityCenterItemTypeTwo extends TypeToken<Result<MaternityCenterItemInfo>> {
	final ApiService owner;

	MaternityCenterItemTypeTwo(ApiService owner) {
		this.owner = owner;
	}
}
