/*
 * Text watcher that keeps the advisory screen's tipView showing the current length of the watched
 * text over a fixed 180.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.text.Editable;
import android.text.TextWatcher;

class HospitalAdvisoryCountWatcher implements TextWatcher {
    final HospitalAdvisoryActivity activity;

    HospitalAdvisoryCountWatcher(final HospitalAdvisoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, so a 25-character text displays as 25/180. The other two
        // callbacks do nothing.
        activity.tipView.setText(s.length() + "/" + 180);
    }
}
