/*
 * Captures Result<SingleItemInfo> as a Gson TypeToken subclass, identical in type to
 * SingleItemType, for parsing JSON despite erasure.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.SingleItemInfo;

class SingleItemTypeTwo extends TypeToken<Result<SingleItemInfo>> {
	final ApiService owner;

	SingleItemTypeTwo(ApiService owner) {
		this.owner = owner;
	}
}
