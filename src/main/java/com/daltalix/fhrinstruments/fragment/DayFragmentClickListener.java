/*
 * Opens the date picker through DayFragment_.showDatePicker, whichever view was clicked.
 */
package com.daltalix.fhrinstruments.fragment;

import android.view.View;

class DayFragmentClickListener implements View.OnClickListener {
    final DayFragment_ fragment;

    DayFragmentClickListener(DayFragment_ fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        this.fragment.showDatePicker();
    }
}
