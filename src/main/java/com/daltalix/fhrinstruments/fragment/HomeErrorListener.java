/*
 * Volley error callback for the home data request: it logs the error and falls back to the
 * fragment's cached home data instead of showing a failure.
 */
package com.daltalix.fhrinstruments.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.daltalix.fhrinstruments.util.Logger;

class HomeErrorListener implements Response.ErrorListener {
	final HomeFragmentV3New	homeFragment;

	HomeErrorListener(HomeFragmentV3New homeFragment) {
		super();
		this.homeFragment = homeFragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Logger.error("首页数据报错", error);
		homeFragment.loadCachedData();
	}
}
