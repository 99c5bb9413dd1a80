package com.daltalix.fhrinstruments.activity;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UserInfo;

/**
 * Gson TypeToken subclass that captures Result<UserInfo>, so getType() keeps the generic argument
 * when a reply is parsed.
 */
class LoginUserInfoType extends TypeToken<Result<UserInfo>> {
	final LoginActivity activity;
	LoginUserInfoType(final LoginActivity activity) {
		super();
		this.activity = activity;
	}

}
