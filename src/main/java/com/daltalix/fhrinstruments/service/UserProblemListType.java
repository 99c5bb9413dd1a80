package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UserProblemListInfo;

/**
 * Captures Result<UserProblemListInfo> as a Gson TypeToken subclass, so the parameterized type
 * survives erasure when JSON is parsed.
 */
class UserProblemListType extends TypeToken<Result<UserProblemListInfo>> {
	final ApiService owner;

	UserProblemListType(ApiService owner) {
		this.owner = owner;
	}
}
