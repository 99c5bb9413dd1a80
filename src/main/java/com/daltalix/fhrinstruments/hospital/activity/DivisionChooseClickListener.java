/*
 * Click listener that sends every click, whichever view raised it, to
 * AdivisroyChooseActivity_.chooseDivision.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.view.View;

class DivisionChooseClickListener implements View.OnClickListener {
    final AdivisroyChooseActivity_ activity;

    DivisionChooseClickListener(final AdivisroyChooseActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.chooseDivision();
    }
}
