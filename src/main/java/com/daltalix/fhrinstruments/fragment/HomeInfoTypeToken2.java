/*
 * Gson type token for Result<HomeInfo>, used by HomeResponseListener to parse the decoded home
 * response; it keeps a reference to that listener.
 */
package com.daltalix.fhrinstruments.fragment;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.HomeInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class HomeInfoTypeToken2 extends TypeToken<Result<HomeInfo>> {
	final HomeResponseListener	parent;

	HomeInfoTypeToken2(HomeResponseListener parent) {
		super();
		this.parent = parent;
	}
}
