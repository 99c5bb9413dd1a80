/*
 * Forwards any click on the attached view to the week fragment's onWeekButtonClick, passing the
 * clicked view on unchanged.
 */
package com.daltalix.fhrinstruments.fragment;

import android.view.View;

class GlucoseWeekClickListener implements View.OnClickListener {
    final GlucoseWeekFragment_ fragment;

    GlucoseWeekClickListener(GlucoseWeekFragment_ _fragment) {
        fragment = _fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onWeekButtonClick(view);
    }
}
