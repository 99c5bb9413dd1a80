package com.daltalix.fhrinstruments.myinfo.activity;

import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class MyMessageActivityNew_$IntentBuilder_ extends ActivityIntentBuilder<MyMessageActivityNew_$IntentBuilder_> {

	/**
	 * Intents target the subclass, so its view binding runs.
	 */
	public MyMessageActivityNew_$IntentBuilder_(Context context) {
		super(context, MyMessageActivityNew_.class);
	}
}
