/*
 * Click listener that forwards each click, with the clicked view, to the activity's
 * onFoodItemClick handler.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.view.View;

class AlarmFoodClick implements View.OnClickListener {
    final AlarmFoodActivity_ activity;
     AlarmFoodClick(AlarmFoodActivity_ activity){
       super();
         this.activity=activity;
    }
    @Override
    public void onClick(View v) {
          activity.onFoodItemClick(v);
    }
}
