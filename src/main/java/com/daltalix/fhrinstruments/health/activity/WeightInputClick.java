/*
 * Click listener that passes the clicked view to the weight input activity's onQuickAmountClick
 * handler.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.view.View;

 class WeightInputClick implements View.OnClickListener {
     final  WeightInputActivity_ activity;

       WeightInputClick(WeightInputActivity_ activity){
          this.activity = activity ;
        }
        @Override
        public void onClick(View v) {
                activity.onQuickAmountClick(v);
        }
    }
