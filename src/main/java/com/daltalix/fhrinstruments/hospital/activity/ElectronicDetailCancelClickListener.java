/*
 * Click listener that ignores which view was clicked and calls onSubmitClicked on the
 * EletronicDetailActivity_ instance it was built with.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.view.View;

class ElectronicDetailCancelClickListener implements View.OnClickListener {
    final EletronicDetailActivity_ activity;

    ElectronicDetailCancelClickListener(final EletronicDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onSubmitClicked();
    }
}
