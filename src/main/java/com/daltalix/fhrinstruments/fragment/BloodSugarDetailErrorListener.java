/*
 * Reacts to a failed blood sugar detail request by showing a network error toast only. Unlike the
 * blood pressure error listener, it posts no RequestFinishedEvent.
 */
package com.daltalix.fhrinstruments.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.daltalix.fhrinstruments.MyApp_;

class BloodSugarDetailErrorListener implements Response.ErrorListener {
	final BloodSugarDetailFragment fragment;

	BloodSugarDetailErrorListener(BloodSugarDetailFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		MyApp_.getInstance().showToast("网络异常");
	}
}
