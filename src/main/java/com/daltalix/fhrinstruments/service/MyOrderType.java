/*
 * Captures Result<MyOrderBean> as a Gson TypeToken subclass, so the full generic type survives
 * erasure for JSON parsing.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.myinfo.premium.bean.MyOrderBean;

class MyOrderType extends TypeToken<Result<MyOrderBean>> {
	final ApiService owner;

	MyOrderType(ApiService owner) {
		this.owner = owner;
	}
}
