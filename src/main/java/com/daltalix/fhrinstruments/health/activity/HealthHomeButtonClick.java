/*
 * Click listener that starts the consult action on the health home activity, whichever view was
 * clicked.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.view.View;

   class HealthHomeButtonClick implements View.OnClickListener {
        final HealthHomeActivity_ activity;
        HealthHomeButtonClick(HealthHomeActivity_ activity){
            this.activity = activity;
        }
    @Override
    public void onClick(View v) {
        activity.onConsultClick();
    }

}
