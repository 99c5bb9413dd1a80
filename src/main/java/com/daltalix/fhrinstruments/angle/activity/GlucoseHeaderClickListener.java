package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

/**
 * Click listener that calls openKnowledge on its stored GlucoseActivity_ each time the clicked
 * view is tapped.
 */
class GlucoseHeaderClickListener implements View.OnClickListener {
    final GlucoseActivity_ activity;

    GlucoseHeaderClickListener(GlucoseActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openKnowledge();
    }
}
