/*
 * Click listener that forwards each click, whatever the source view, to
 * EletronicDetailActivity_.deleteCachedImages on the stored activity.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.view.View;

class ElectronicDetailSubmitClickListener implements View.OnClickListener {
    final EletronicDetailActivity_ activity;

    ElectronicDetailSubmitClickListener(final EletronicDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.deleteCachedImages();
    }
}
