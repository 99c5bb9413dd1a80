package com.daltalix.fhrinstruments.monitor.activity;

import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

/**
 * Builds intents for BloodSugarLow4Point3Activity_; starting the base class would leave viewPager
 * unbound.
 */
public class BloodSugarLow4Point3Activity_$IntentBuilder_ extends ActivityIntentBuilder<BloodSugarLow4Point3Activity_$IntentBuilder_> {

    public BloodSugarLow4Point3Activity_$IntentBuilder_(Context context) {
        super(context, BloodSugarLow4Point3Activity_.class);
    }

}
