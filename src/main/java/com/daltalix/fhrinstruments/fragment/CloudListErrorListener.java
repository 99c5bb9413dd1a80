/*
 * Network-error handler for cloud list requests: it ends the pull-to-refresh quietly, logs the
 * Volley error and posts an empty LabeledText on the app event bus.
 */
package com.daltalix.fhrinstruments.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.model.LabeledText;
import com.daltalix.fhrinstruments.util.Logger;

public class CloudListErrorListener implements Response.ErrorListener {
	
	final RecorderCloudListFragment fragment;

	public CloudListErrorListener(RecorderCloudListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Stopping the refresh comes first, so the spinner ends before the logging and the event
		// post.
		fragment.stopRefreshQuiet();
		Logger.error("请求报错", error);
		MyApp_.getInstance().eventBus.post(new LabeledText());
	}
	
}
