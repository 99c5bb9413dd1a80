/*
 * Click listener that ignores which view was tapped and always runs the fragment's onSaveClicked.
 */
package com.daltalix.fhrinstruments.fragment;

import android.view.View;

class BloodPressureHomeClickListener implements View.OnClickListener {
    final BloodPressureHomeFragment fragment;

    BloodPressureHomeClickListener(BloodPressureHomeFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.onSaveClicked();
    }
}
