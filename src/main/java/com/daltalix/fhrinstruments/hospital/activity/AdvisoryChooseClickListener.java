/*
 * Forwards every click on the view it is attached to to handleClick of the
 * AdivisroyChooseActivity_ subclass.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.view.View;

class AdvisoryChooseClickListener implements View.OnClickListener {
    final AdivisroyChooseActivity_ activity;

    AdvisoryChooseClickListener(AdivisroyChooseActivity_ instance) {
        activity = instance;

    }

    public void onClick(View view) {
        activity.handleClick();
        return;
    }
}
