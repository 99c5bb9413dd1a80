/*
 * Click listener that forwards each click, whatever the source view, to
 * EletronicDetailActivity_.onSecondImageClicked on the stored activity.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.view.View;

class ElectronicDetailReloadClickListener implements View.OnClickListener {
    final EletronicDetailActivity_ activity;

    ElectronicDetailReloadClickListener(final EletronicDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onSecondImageClicked();
    }
}
