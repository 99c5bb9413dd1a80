/*
 * Declares a Gson TypeToken subclass whose getType() returns Result<UserInfo> with its type
 * argument intact.
 */
package com.daltalix.fhrinstruments.service;

import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UserInfo;

class UserResultToken extends com.google.gson.reflect.TypeToken<Result<UserInfo>> {
	UserResultToken(ApiService apiService) {
		super();
	}
}
