/*
 * Forwards any click on the attached view to the month fragment's onMonthButtonClick, passing the
 * clicked view on unchanged.
 */
package com.daltalix.fhrinstruments.fragment;

import android.view.View;

class GlucoseMonthClickListener implements View.OnClickListener {
    final GlucoseMonthFragment_ fragment;

    GlucoseMonthClickListener(GlucoseMonthFragment_ _fragment) {
        fragment = _fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onMonthButtonClick(view);
    }
}
