/*
 * Click listener that runs the diet record activity's submit action, whichever view was clicked.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.view.View;

 class RecordDietActionClick implements View.OnClickListener {
     final RecordDietActivity_ activity ;

     RecordDietActionClick(RecordDietActivity_ activity){
         super();
         this.activity = activity;
    }
    @Override
    public void onClick(View v) {
            activity.onSubmitClick();
    }
}
