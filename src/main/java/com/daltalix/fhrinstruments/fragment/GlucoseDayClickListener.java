/*
 * Forwards any click on the attached view to the day fragment's onDateButtonClick, passing the
 * clicked view on unchanged.
 */
package com.daltalix.fhrinstruments.fragment;

import android.view.View;

class GlucoseDayClickListener implements View.OnClickListener {
    final GlucoseDayFragment_ fragment;

    GlucoseDayClickListener(GlucoseDayFragment_ _fragment) {
        fragment = _fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onDateButtonClick(view);
    }
}
