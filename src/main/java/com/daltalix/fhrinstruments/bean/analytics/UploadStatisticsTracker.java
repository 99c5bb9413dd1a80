/*
 * Records whether an upload happened as the type attribute of one MobclickAgent event,
 * fhr_upload_statistics_str, choosing between two fixed type strings; the event value is always 0.
 */
package com.daltalix.fhrinstruments.bean.analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public final class UploadStatisticsTracker {

	public static void trackUploadStatistics(Context context, boolean isUpload) {
		Map<String, String> eventItem = new HashMap<String, String>();
		String type;
		if (isUpload) {
			type = "fhr_upload_statics_upload";
		} else {
			type = "fhr_upload_statics_not_upload";
		}
		eventItem.put("type", type);
		MobclickAgent.onEventValue(context, "fhr_upload_statistics_str",
				eventItem, 0);
	}

}
