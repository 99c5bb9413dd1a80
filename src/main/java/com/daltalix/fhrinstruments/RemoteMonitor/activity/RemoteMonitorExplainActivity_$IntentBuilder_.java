package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class RemoteMonitorExplainActivity_$IntentBuilder_
	extends ActivityIntentBuilder<RemoteMonitorExplainActivity_$IntentBuilder_>
{

	public RemoteMonitorExplainActivity_$IntentBuilder_(Context context) {
		super(context, RemoteMonitorExplainActivity_.class);
	}

}
