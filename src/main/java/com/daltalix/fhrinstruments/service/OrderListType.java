/*
 * Captures Result<OrderListInfo> as a Gson TypeToken subclass, so the full generic type survives
 * erasure for JSON parsing.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.OrderListInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class OrderListType extends TypeToken<Result<OrderListInfo>> {
	final ApiService owner;

	OrderListType(ApiService owner) {
		this.owner = owner;
	}
}
