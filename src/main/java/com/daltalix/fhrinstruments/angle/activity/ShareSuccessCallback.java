/*
 * When a share succeeds, reads the course id from the shared URL and reports it to the server
 * through the web activity.
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.widget.ActionCallback;

class ShareSuccessCallback implements ActionCallback{
	final CommonWebActivity activity;
	final String shareUrl;
	
	ShareSuccessCallback(CommonWebActivity activity, String shareUrl) {
		this.activity = activity;
		this.shareUrl = shareUrl;
	}

	@Override
	public void onAction() {
		// The id is the text after the first '='; for example, "...?id=42" gives 42. A URL with no
		// '=' sends nothing.
		int loc = shareUrl.indexOf("=");
		if (loc != -1) {
			int courseId = DensityUtil.toInt(shareUrl.substring(loc + 1));
			String uriAPI = "http://203.0.113.10:8083/remote/school/shareSuccess?course_id="
					+ courseId;
			activity.requestByUrl(uriAPI);
		}
	}

}
