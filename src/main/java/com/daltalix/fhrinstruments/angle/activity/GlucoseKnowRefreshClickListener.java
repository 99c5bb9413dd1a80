/*
 * Click listener that reopens the topic list on the knowledge screen via openTopicList. The view
 * is not inspected.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

class GlucoseKnowRefreshClickListener implements View.OnClickListener {
    final GlucoseKnowActivity_ activity;

    GlucoseKnowRefreshClickListener(GlucoseKnowActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openTopicList();
    }
}
