/*
 * Sends the caller's type string as the type attribute of the fhr_remote_behavior_statistics event
 * through MobclickAgent, with numeric value 0.
 */
package com.daltalix.fhrinstruments.bean.analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public final class RemoteBehaviorTracker {

	public static void trackRemoteBehavior(Context context, String type) {
		Map<String, String> eventItem = new HashMap<String, String>();
		eventItem.put("type", type);
		MobclickAgent.onEventValue(context, "fhr_remote_behavior_statistics",
				eventItem, 0);
	}
}
