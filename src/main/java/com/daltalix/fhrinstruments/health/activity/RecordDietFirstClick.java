/*
 * Click listener that runs the diet record activity's add-food action for the clicked view.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.view.View;

class RecordDietFirstClick implements View.OnClickListener {
    final RecordDietActivity_ activity;

    RecordDietFirstClick(RecordDietActivity_ activity){
        super();
        this.activity = activity;
    }



    @Override
    public void onClick(View v) {
          activity.onAddFoodClick();
    }
}
