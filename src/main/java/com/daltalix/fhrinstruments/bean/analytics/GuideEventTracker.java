/*
 * Reports guide navigation to MobclickAgent as one event, fhr_guild_toNext_or_back, whose type
 * attribute tells forward from back; the numeric value is always 0.
 */
package com.daltalix.fhrinstruments.bean.analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public final class GuideEventTracker {

	public static void trackGuideNavigation(Context context, boolean toNext) {
		Map<String, String> eventItem = new HashMap<String, String>();
		String type;
		if (toNext) {
			type = "fhr_guild_toNext";
		} else {
			type = "fhr_guild_back";
		}
		eventItem.put("type", type);
		MobclickAgent.onEventValue(context, "fhr_guild_toNext_or_back",
				eventItem, 0);
	}

}
