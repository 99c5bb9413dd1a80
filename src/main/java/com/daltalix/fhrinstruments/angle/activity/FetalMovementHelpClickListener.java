/*
 * Opens the fetal help screen when the help view on the fetal movement list is clicked.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.content.Intent;
import android.view.View;

class FetalMovementHelpClickListener implements View.OnClickListener {

    final FetalMovementListActivity activity;

    FetalMovementHelpClickListener(FetalMovementListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, FetalHelpActivity_.class));
    }
}
