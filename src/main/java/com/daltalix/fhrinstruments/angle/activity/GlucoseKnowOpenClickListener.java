/*
 * Opens the glucose-knowledge screen as a GlucoseKnowActivity_ started from the glucose activity.
 * The intent carries no extras.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.content.Intent;
import android.view.View;

class GlucoseKnowOpenClickListener implements View.OnClickListener {
    final GlucoseActivity activity;

    GlucoseKnowOpenClickListener(GlucoseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, GlucoseKnowActivity_.class);
        activity.startActivity(intent);
    }
}
