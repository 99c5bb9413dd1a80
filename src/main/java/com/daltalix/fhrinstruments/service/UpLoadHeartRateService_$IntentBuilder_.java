package com.daltalix.fhrinstruments.service;

import android.content.Context;

import org.androidannotations.api.builder.ServiceIntentBuilder;

/**
 * Builds intents that start the generated UpLoadHeartRateService_, not the base class.
 */
public class UpLoadHeartRateService_$IntentBuilder_
        extends ServiceIntentBuilder<UpLoadHeartRateService_$IntentBuilder_> {
    public UpLoadHeartRateService_$IntentBuilder_(Context context) {
        super(context, UpLoadHeartRateService_.class);
    }
}
