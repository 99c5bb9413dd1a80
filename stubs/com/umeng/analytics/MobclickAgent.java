// Stand-in for com.umeng.analytics.MobclickAgent (Umeng analytics, a service that can't be had here): page and event
// calls are logged, nothing is sent.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {

	private static final String TAG = "MobclickAgent";

	private MobclickAgent() {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onEvent(Context context, String eventId) {
		Log.d(TAG, eventId);
	}

	public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
		Log.d(TAG, eventId + " " + attributes);
	}

	public static void onEventValue(Context context, String eventId, Map<String, String> attributes, int value) {
		Log.d(TAG, eventId + " " + attributes + " " + value);
	}
}
