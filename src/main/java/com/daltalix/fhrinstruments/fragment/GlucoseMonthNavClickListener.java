/*
 * Sends a click on a month navigation view to the fragment's onMonthButtonClick, with the clicked
 * view as its argument.
 */
package com.daltalix.fhrinstruments.fragment;

import android.view.View;

class GlucoseMonthNavClickListener implements View.OnClickListener {

    final GlucoseMonthFragment_ fragment;

    GlucoseMonthNavClickListener(GlucoseMonthFragment_ _fragment) {
        fragment = _fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onMonthButtonClick(view);
    }
}
