/*
 * Captures Result<OrderListInfo> as a Gson TypeToken subclass, matching OrderListType, so the
 * generic type survives erasure for parsing.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.OrderListInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class OrderListTypeTwo extends TypeToken<Result<OrderListInfo>> {
	final ApiService owner;

	OrderListTypeTwo(ApiService owner) {
		this.owner = owner;
	}
}
