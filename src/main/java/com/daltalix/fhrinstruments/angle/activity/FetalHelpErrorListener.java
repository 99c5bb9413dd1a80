/*
 * Receives Volley error responses for the fetal help request. It takes no action, so the topic
 * data and banner stay as they were.
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class FetalHelpErrorListener implements Response.ErrorListener{
	
	final FetalHelpActivity activity;
	
	FetalHelpErrorListener(FetalHelpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		
	}

}
