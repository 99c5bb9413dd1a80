/*
 * Fourth food reminder click listener; it sends the clicked view to the activity's onFoodItemClick
 * handler.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.view.View;

 class AlarmFoodClick4 implements View.OnClickListener {
     final AlarmFoodActivity_ activity;
     AlarmFoodClick4(AlarmFoodActivity_ activity){
          super();
          this.activity = activity;
    }
    @Override
    public void onClick(View v) {
           activity.onFoodItemClick(v);
    }
}
