/*
 * Routes every click on its view to onAddClicked of the EletronicActivity_ subclass.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.view.View;

class EletronicRefreshClickListener implements View.OnClickListener {
    final EletronicActivity_ activity;

    EletronicRefreshClickListener(EletronicActivity_ activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.onAddClicked();
    }
}
