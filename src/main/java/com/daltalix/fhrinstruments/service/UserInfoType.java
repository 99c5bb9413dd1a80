package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UserInfo;

/**
 * Captures Result<UserInfo> as a Gson TypeToken subclass, so the full generic type survives
 * erasure for JSON parsing.
 */
class UserInfoType extends TypeToken<Result<UserInfo>> {
	final ApiService owner;

	UserInfoType(ApiService owner) {
		this.owner = owner;
	}
}
