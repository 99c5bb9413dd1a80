/*
 * Forwards a click on its view to the advisory activity's submit method, ignoring which view was
 * clicked.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

class AdvisoryActionClickListener implements View.OnClickListener {
        final AdvisoryActivity activity;

        AdvisoryActionClickListener(AdvisoryActivity activity) {
            this.activity = activity;
        }

        public void onClick(View view) {
            activity.submit();
        }
    }
