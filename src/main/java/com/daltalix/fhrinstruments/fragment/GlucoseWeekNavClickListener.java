/*
 * Sends a click on a week navigation view to the fragment's onWeekButtonClick, with the clicked
 * view as its argument.
 */
package com.daltalix.fhrinstruments.fragment;

import android.view.View;

class GlucoseWeekNavClickListener implements View.OnClickListener {
    final GlucoseWeekFragment_ fragment;

    GlucoseWeekNavClickListener(GlucoseWeekFragment_ _fragment) {
        fragment = _fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onWeekButtonClick(view);
    }
}
