/*
 * Handles a failed blood pressure submission. It first posts a RequestFinishedEvent on the app
 * event bus, the same event the success listener posts, and then shows a network error toast.
 */
package com.daltalix.fhrinstruments.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.event.RequestFinishedEvent;

class BloodPressureSubmitErrorListener implements Response.ErrorListener {
	final BloodPressureHomeFragment fragment;

	BloodPressureSubmitErrorListener(BloodPressureHomeFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		MyApp_.getInstance().eventBus.post(new RequestFinishedEvent());
		MyApp_.getInstance().showToast("网络错误");
	}
}
