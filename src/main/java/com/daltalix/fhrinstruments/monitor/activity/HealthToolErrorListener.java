/*
 * Receives failures of tool open and close requests and does nothing with them.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class HealthToolErrorListener implements Response.ErrorListener {
	final HealthToolsActivity activity;

	HealthToolErrorListener(HealthToolsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {

	}
}
