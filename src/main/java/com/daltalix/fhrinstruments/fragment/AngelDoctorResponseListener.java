/*
 * Handles the reply to a switch request by unwrapping a Result of HomeInfoV4 and clearing the
 * fragment's pending flag. It then either reports failure, or stores the first record on the
 * fragment and calls its success and refresh hooks in that order.
 */
package com.daltalix.fhrinstruments.fragment;

import com.android.volley.Response;
import com.daltalix.fhrinstruments.bean.response.HomeInfoV4;
import com.daltalix.fhrinstruments.bean.response.Result;

class AngelDoctorResponseListener implements Response.Listener {
	final AngelDoctorFragment	fragment;

	AngelDoctorResponseListener(AngelDoctorFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Object response) {
		Result<HomeInfoV4> result = (Result<HomeInfoV4>) response;
		handleResult(result);
	}

	public void handleResult(Result<HomeInfoV4> result) {
		HomeInfoV4 homeInfo;
		fragment.switchPending = false;
		if (result == null) {
			fragment.onSwitchFailed();
			return;
		}
		if (result.msg != 1) {
			fragment.onSwitchFailed();
			return;
		}
		fragment.dismissLoading();//去除loading
		if (result != null) {
			// Null or empty data returns after the loading view is dismissed, and neither the
			// success hook nor the failure hook is called.
			if (result.data == null || result.data.size() == 0) {
				return;
			}
			homeInfo = result.data.get(0);
			if (homeInfo != null) {
				fragment.homeInfo = homeInfo;
				fragment.onSwitchSuccess();
				fragment.refreshAll();
			} else {
				fragment.onSwitchFailed();
			}
		}
	}
}
