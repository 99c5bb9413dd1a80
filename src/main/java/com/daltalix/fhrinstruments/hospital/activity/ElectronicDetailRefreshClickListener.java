/*
 * Click listener that forwards each click, whatever the source view, to
 * EletronicDetailActivity_.onTimeClicked on the stored activity.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.view.View;

class ElectronicDetailRefreshClickListener implements View.OnClickListener {
    final EletronicDetailActivity_ activity;

    ElectronicDetailRefreshClickListener(final EletronicDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onTimeClicked();
    }
}
