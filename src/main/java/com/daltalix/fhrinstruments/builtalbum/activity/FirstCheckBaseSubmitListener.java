/*
 * A click handler that forwards to submitForm on the generated FirstCheckBaseInformationActivity_,
 * so the button runs that activity's own form submission.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import android.view.View;

class FirstCheckBaseSubmitListener implements View.OnClickListener {
    final FirstCheckBaseInformationActivity_ activity;

    FirstCheckBaseSubmitListener(FirstCheckBaseInformationActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitForm();
    }
}
