package com.daltalix.fhrinstruments.health.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A meal saved in RecordDietActivity reloads the nutrition summary of the home screen.
 */
class FoodAddReceiver extends BroadcastReceiver {

    final HealthHomeActivity activity;

    FoodAddReceiver(HealthHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.daltalix.add.food.success".equals(intent.getAction())) {
            activity.requestDietInfo();
        }
    }
}
