/*
 * A Gson TypeToken subclass that captures the generic type Result<UserInfo>, which a plain class
 * literal can't express, so JSON can be parsed into it.
 */
package com.daltalix.fhrinstruments.activity;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UserInfo;

class RegisteUserInfoToken extends TypeToken<Result<UserInfo>> {
	final RegisteActivity activity;

	RegisteUserInfoToken(RegisteActivity registeActivity) {
		super();
		activity = registeActivity;
	}

}
