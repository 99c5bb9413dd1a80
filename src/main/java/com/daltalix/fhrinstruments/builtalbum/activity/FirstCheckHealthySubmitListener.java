/*
 * A click handler that forwards to submitForm on the generated FirstCheckHealtyActivity_, so the
 * button runs that activity's own submission.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import android.view.View;

class FirstCheckHealthySubmitListener implements View.OnClickListener {
    final FirstCheckHealtyActivity_ activity;

    FirstCheckHealthySubmitListener(FirstCheckHealtyActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
       activity.submitForm();
    }
}
