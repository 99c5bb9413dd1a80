/*
 * Forwards any click to CustomFragment_.onStartDateClick, whichever view was clicked.
 */
package com.daltalix.fhrinstruments.fragment;

import android.view.View;

class CustomFragmentFirstClickListener implements View.OnClickListener {
    final CustomFragment_ fragment;

    CustomFragmentFirstClickListener(CustomFragment_ fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        this.fragment.onStartDateClick();
    }
}
