/*
 * Reacts to a failed blood sugar history request by showing a network error toast only. It posts
 * no RequestFinishedEvent and leaves the pager as it was.
 */
package com.daltalix.fhrinstruments.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.daltalix.fhrinstruments.MyApp_;

class BloodSugarHistoryErrorListener implements Response.ErrorListener {
	final BloodSugarHistoryFragment fragment;

	BloodSugarHistoryErrorListener(BloodSugarHistoryFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		MyApp_.getInstance().showToast("网络异常");
	}
}
