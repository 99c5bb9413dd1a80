package com.daltalix.fhrinstruments.fragment;

import android.view.View;

/**
 * Asks the host's urine analyser for a reading.
 */
class UrineCheckClickListener implements View.OnClickListener {
    final UrineCheckFragment fragment;

    UrineCheckClickListener(UrineCheckFragment _fragment) {
        fragment = _fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.urineActivity.writeCommand();
    }
}
