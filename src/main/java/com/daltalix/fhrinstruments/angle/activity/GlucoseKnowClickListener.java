package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

/**
 * Click listener that calls openTopicList on its stored GlucoseKnowActivity_ each time the clicked
 * view is tapped.
 */
class GlucoseKnowClickListener implements View.OnClickListener {
    final GlucoseKnowActivity_ activity;

    GlucoseKnowClickListener(GlucoseKnowActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openTopicList();
    }
}
