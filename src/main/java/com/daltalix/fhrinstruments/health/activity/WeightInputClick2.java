/*
 * Second quick amount listener; it forwards the clicked view to the activity's onQuickAmountClick.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.view.View;

class WeightInputClick2 implements View.OnClickListener {
    final WeightInputActivity_ activity;
     WeightInputClick2(WeightInputActivity_ activity){
          this.activity = activity;
    }
    @Override
    public void onClick(View v) {
           activity.onQuickAmountClick(v);
    }
}
