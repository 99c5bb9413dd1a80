/*
 * Click listener that calls the diet record activity's onWarningClick for the clicked view.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.view.View;

 class RecordDietSecondClick implements View.OnClickListener {
     final RecordDietActivity_ activity;

     RecordDietSecondClick(RecordDietActivity_ activity){
         super();
         this.activity = activity;
    }

    @Override
    public void onClick(View v) {
           activity.onWarningClick();
    }
}
