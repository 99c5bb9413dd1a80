/*
 * A Volley error listener that, on any request failure, reports auto-login as finished to the
 * application singleton without inspecting the error, so the flow ends on failure too.
 */
package com.daltalix.fhrinstruments.service;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.daltalix.fhrinstruments.MyApp_;

class HideLoadingErrorListener implements ErrorListener {
	final AutoLoginTask task;

	HideLoadingErrorListener(AutoLoginTask task) {
		this.task = task;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		MyApp_.getInstance().onAutoLoginFinished();
	}
}
