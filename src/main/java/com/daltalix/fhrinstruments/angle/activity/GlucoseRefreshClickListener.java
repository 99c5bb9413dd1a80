/*
 * Click listener that makes the glucose screen open its knowledge section via openKnowledge,
 * whichever view fired.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

class GlucoseRefreshClickListener implements View.OnClickListener {
    final GlucoseActivity_ activity;

    GlucoseRefreshClickListener(GlucoseActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openKnowledge();
    }
}
