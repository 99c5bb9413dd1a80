/*
 * Sends a click on a day navigation view to the fragment's onDateButtonClick, with the clicked
 * view as its argument.
 */
package com.daltalix.fhrinstruments.fragment;

import android.view.View;

class GlucoseDayNavClickListener implements View.OnClickListener {
    final GlucoseDayFragment_ fragment;

    GlucoseDayNavClickListener(GlucoseDayFragment_ _fragment) {
        fragment = _fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onDateButtonClick(view);
    }
}
