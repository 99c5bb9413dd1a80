/*
 * Handler that, on a message with what 100, opens the food history detail screen for one history
 * row. It sends along that row's date and daily calorie total.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.daltalix.fhrinstruments.bean.response.FoodHistoryInfo;

 class FoodHistoryHandler extends Handler {
       final FoodHistoryActivity activity;
     FoodHistoryHandler(FoodHistoryActivity activity){
         this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 100) {
            // arg1 carries the row position in the history adapter; messages with any other what
            // value are ignored.
            FoodHistoryInfo info = activity.adapter.getHistoryItem(msg.arg1);
            activity.startActivity(new Intent(activity, FoodHistoryDetailActivity_.class)
                    .putExtra("data", info.date)
                    .putExtra("calorie_daily", info.calorie_daily));
        }
    }
}
