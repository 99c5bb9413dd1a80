/*
 * Click listener that ignores the tapped view and calls the week fragment's onStartWeekClick.
 */
package com.daltalix.fhrinstruments.fragment;

import android.view.View;

class WeekFirstClickListener implements View.OnClickListener {
    final WeekFragment_ fragment;

    WeekFirstClickListener(WeekFragment_ f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.onStartWeekClick();
    }
}
