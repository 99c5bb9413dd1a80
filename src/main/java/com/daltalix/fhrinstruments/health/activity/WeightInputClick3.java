/*
 * Third quick amount listener; it hands the clicked view to the activity's onQuickAmountClick
 * handler.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.view.View;

  class WeightInputClick3 implements View.OnClickListener {

    final WeightInputActivity_ activity;

     WeightInputClick3(WeightInputActivity_ activity){
        super();
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
          activity.onQuickAmountClick(v);
    }
}
