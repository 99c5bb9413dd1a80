package com.daltalix.fhrinstruments.monitor.activity;

import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

/**
 * Builds intents that start UrineActivity_, not UrineActivity.
 */
public class UrineActivity_$IntentBuilder_
    extends ActivityIntentBuilder<UrineActivity_$IntentBuilder_>
{

    public UrineActivity_$IntentBuilder_(Context context) {
        super(context, UrineActivity_.class);
    }

}
