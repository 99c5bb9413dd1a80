/*
 * A click handler that forwards to validateAndSubmit on the generated
 * HusbandOtherInformationActivity_, so a click runs the same checks and request.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import android.view.View;

class HusbandOtherSubmitListener implements View.OnClickListener {
    final HusbandOtherInformationActivity_ activity;

    HusbandOtherSubmitListener(HusbandOtherInformationActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
      activity.validateAndSubmit();
    }
}
