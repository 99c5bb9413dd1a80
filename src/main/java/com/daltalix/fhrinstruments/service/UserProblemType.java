package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UserProblemInfo;

/**
 * Captures Result<UserProblemInfo> as a Gson TypeToken subclass, so the parameterized type
 * survives erasure when JSON is parsed.
 */
class UserProblemType extends TypeToken<Result<UserProblemInfo>> {
	final ApiService owner;

	UserProblemType(ApiService owner) {
		this.owner = owner;
	}
}
