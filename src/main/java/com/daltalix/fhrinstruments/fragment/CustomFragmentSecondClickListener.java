/*
 * Forwards any click to CustomFragment_.onEndDateClick, whichever view was clicked.
 */
package com.daltalix.fhrinstruments.fragment;

import android.view.View;

class CustomFragmentSecondClickListener implements View.OnClickListener {
    final CustomFragment_ fragment;

    CustomFragmentSecondClickListener(CustomFragment_ fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        this.fragment.onEndDateClick();
    }
}
