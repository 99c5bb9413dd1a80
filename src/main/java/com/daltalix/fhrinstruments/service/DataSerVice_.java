/*
 * getInstance_ creates one shared instance on the first call. It holds the application context, so
 * it does not keep the calling activity alive.
 */
package com.daltalix.fhrinstruments.service;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DataSerVice_ extends DataSerVice {
	private Context context_;
	private static DataSerVice_ instance_;

	private DataSerVice_(Context context) {
		context_ = context;
	}

	public static DataSerVice_ getInstance_(Context context) {
		if (instance_ == null) {
			// No notifier is current while the instance is built, so nothing registers with a
			// screen's notifier.
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
			instance_ = new DataSerVice_(context.getApplicationContext());
			instance_.init_();
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}
		return instance_;
	}

	private void init_() {
	}
}
