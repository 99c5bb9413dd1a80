package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.myinfo.premium.bean.MyMessageBean;

/**
 * Captures Result<MyMessageBean> as a runtime Type for Gson parsing.
 */
class MyMessageType extends TypeToken<Result<MyMessageBean>> {
	final ApiService owner;

	MyMessageType(ApiService owner) {
		this.owner = owner;
	}
}
