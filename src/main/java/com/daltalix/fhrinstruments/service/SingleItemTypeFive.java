/*
 * Captures Result<SingleItemInfo> as a Gson TypeToken subclass, identical in type to
 * SingleItemType, for parsing JSON despite erasure.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.SingleItemInfo;

class SingleItemTypeFive extends TypeToken<Result<SingleItemInfo>> {
	final ApiService owner;

	SingleItemTypeFive(ApiService owner) {
		this.owner = owner;
	}
}
