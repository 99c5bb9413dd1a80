/*
 * Popup menu click that opens the food history screen and then dismisses the home popup window, so
 * the menu does not stay on screen.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.content.Intent;
import android.view.View;

    class HealthHomeFoodHistoryClick implements View.OnClickListener {
        final HealthHomeActivity activity;
        HealthHomeFoodHistoryClick(HealthHomeActivity activity){
            this.activity = activity;
        }
        @Override
        public void onClick(View v) {
             activity.startActivity(new Intent(activity, FoodHistoryActivity_.class));
             activity.popupWindow.dismiss();
        }
    }
