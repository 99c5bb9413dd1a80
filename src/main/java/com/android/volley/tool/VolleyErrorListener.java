/*
 * Turns every Volley failure into a LabeledText posted on the application event bus, so screens
 * learn of it by subscribing, and logs the error as well.
 */
package com.android.volley.tool;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.model.LabeledText;
import com.daltalix.fhrinstruments.util.Logger;

/**
 * 网络或解析失败时发 LabeledText，showError 时带上提示
 */
public class VolleyErrorListener implements Response.ErrorListener {

	boolean showError = true;

	public VolleyErrorListener() {
	}

	public VolleyErrorListener(boolean showError) {
		this.showError = showError;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		LabeledText failure = new LabeledText();
		// With showError false the description is left unset, so subscribers still get the failure
		// post but no message to show.
		if (showError) {
			if (error instanceof NetworkError || error instanceof NoConnectionError)
				failure.setDescription("网络异常");
			else
				failure.setDescription("请求失败，请稍后尝试...");
		}
		MyApp_.getInstance().eventBus.post(failure);
		Logger.error("报错", error);
	}
}
