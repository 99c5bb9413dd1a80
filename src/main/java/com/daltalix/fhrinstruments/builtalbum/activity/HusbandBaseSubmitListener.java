/*
 * A click handler that forwards to onNextClick on the generated HusbandBaseInformationActivity_,
 * so the button runs that activity's next-step logic.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import android.view.View;

class HusbandBaseSubmitListener implements View.OnClickListener {
    final HusbandBaseInformationActivity_ activity;

    HusbandBaseSubmitListener(HusbandBaseInformationActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onNextClick();
    }
}
