/*
 * Handles the server response to a request made from the web screen. Every response is logged and
 * a ResponseEvent is posted; offline sign-in responses also show a success or failure toast.
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.android.volley.Response;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.event.ResponseEvent;
import com.daltalix.fhrinstruments.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class OfflineSignResponseListener implements Response.Listener {
	final CommonWebActivity activity;
	final String url;

	OfflineSignResponseListener(CommonWebActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void onResponse(Object json) {
		this.handleSignResponse((JSONObject) json);
	}

	public void handleSignResponse(JSONObject json) {
		Logger.debug("--->" + (json == null ? "" : json.toString()));
		// The event is posted before the URL check, so listeners hear about every response,
		// including a null one.
		MyApp_.getInstance().eventBus.post(new ResponseEvent());
		if (url.contains("offlineSign") && json != null) {
			int flag = 0;
			String courseName = null;
			// A missing "flag" or "message" key throws, which sets flag to 0. So a flag of 1
			// without a message still shows the failure toast.
			try {
				flag = json.getInt("flag");
				courseName = json.getString("message");
			} catch (JSONException e) {
				e.printStackTrace();
				flag = 0;
			}
			if (flag == 1) {
				if (courseName == null) {
					MyApp_.getInstance().showToast("您已签到成功！");
				} else {
					MyApp_.getInstance().showToast("您已签到成功！\n课程名称：" + courseName);
				}
			} else {
				MyApp_.getInstance().showToast("签到失败");
			}
		}
	}
}
