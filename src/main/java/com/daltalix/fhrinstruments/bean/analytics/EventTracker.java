/*
 * Static wrappers over MobclickAgent: one records a plain event, the other an event with an
 * integer value and no attribute map.
 */
package com.daltalix.fhrinstruments.bean.analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class EventTracker {
	
	public static void trackEventWithValue(Context context, String event,
			int value) {
		MobclickAgent.onEventValue(context, event, null, value);
	}

	public static void trackEvent(Context context, String event) {
		MobclickAgent.onEvent(context, event);
	}
}
