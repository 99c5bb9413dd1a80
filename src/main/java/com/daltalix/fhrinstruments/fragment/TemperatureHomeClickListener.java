/*
 * Sends every click on the view it is attached to into the hosting activity's initView, reached
 * through the fragment's activity field.
 */
package com.daltalix.fhrinstruments.fragment;

import android.view.View;

class TemperatureHomeClickListener implements View.OnClickListener {
    final TemperatureHomeFragment fragment;

    TemperatureHomeClickListener(TemperatureHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.activity.initView();
    }
}
