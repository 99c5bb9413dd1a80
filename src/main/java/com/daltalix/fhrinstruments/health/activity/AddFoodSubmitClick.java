/*
 * Click listener that opens the food search through the given activity, whichever view was
 * clicked.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.view.View;

  class AddFoodSubmitClick implements View.OnClickListener {
      final     AddFoodActivity_ activity;
        AddFoodSubmitClick(AddFoodActivity_ activity){
            super();
            this.activity=activity;
        }

        @Override
        public void onClick(View v) {
          activity.openFoodSearch();
        }
    }
