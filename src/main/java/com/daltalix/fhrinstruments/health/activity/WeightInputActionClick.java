/*
 * Click listener that calls the weight input activity's onConfirmClick, whichever view was
 * clicked.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.view.View;

    class WeightInputActionClick implements View.OnClickListener {
         final WeightInputActivity activity;
        WeightInputActionClick(WeightInputActivity activity){
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
                activity.onConfirmClick();
        }
    }
