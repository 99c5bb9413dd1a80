package com.daltalix.fhrinstruments.angle.activity;

import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

/**
 * Builds intents for CommentWebActivity_, the class that binds views; starting the base class
 * directly skips that binding.
 */
public class CommentWebActivity_$IntentBuilder_ extends ActivityIntentBuilder<CommentWebActivity_$IntentBuilder_> {

    public CommentWebActivity_$IntentBuilder_(Context context) {
        super(context, CommentWebActivity_.class);
    }

}
