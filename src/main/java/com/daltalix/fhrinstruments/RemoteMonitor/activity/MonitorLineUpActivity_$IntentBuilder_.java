package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class MonitorLineUpActivity_$IntentBuilder_
	extends ActivityIntentBuilder<MonitorLineUpActivity_$IntentBuilder_>
{

	public MonitorLineUpActivity_$IntentBuilder_(Context context) {
		super(context, MonitorLineUpActivity_.class);
	}

}
