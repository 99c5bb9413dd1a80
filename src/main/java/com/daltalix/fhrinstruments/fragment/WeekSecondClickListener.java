/*
 * Click listener that ignores the tapped view and calls the week fragment's onEndWeekClick.
 */
package com.daltalix.fhrinstruments.fragment;

import android.view.View;

class WeekSecondClickListener implements View.OnClickListener {
    final WeekFragment_ fragment;

    WeekSecondClickListener(WeekFragment_ f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.onEndWeekClick();
    }
}
