/*
 * Gson type token for Result<HomeInfo>: as a subclass it keeps the generic type that getType()
 * returns, and it also holds the home fragment.
 */
package com.daltalix.fhrinstruments.fragment;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.HomeInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class HomeFragmentTypeToken extends TypeToken<Result<HomeInfo>> {
	final HomeFragmentV3New	homeFragment;

	HomeFragmentTypeToken(HomeFragmentV3New homeFragment) {
		super();
		this.homeFragment = homeFragment;
	}
}
