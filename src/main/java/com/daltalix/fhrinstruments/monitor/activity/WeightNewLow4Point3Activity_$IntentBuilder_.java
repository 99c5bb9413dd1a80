package com.daltalix.fhrinstruments.monitor.activity;

import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class WeightNewLow4Point3Activity_$IntentBuilder_
    extends ActivityIntentBuilder<WeightNewLow4Point3Activity_$IntentBuilder_>
{

    public WeightNewLow4Point3Activity_$IntentBuilder_(Context context) {
        super(context, WeightNewLow4Point3Activity_.class);
    }

}
