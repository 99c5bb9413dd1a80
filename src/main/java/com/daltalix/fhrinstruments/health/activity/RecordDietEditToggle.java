/*
 * Switches the diet record list between mode 1 and mode 2, updating the right button label and
 * passing the new mode to the adapter.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.view.View;

import com.daltalix.fhrinstruments.MyApp_;

 class RecordDietEditToggle implements View.OnClickListener {
             final  RecordDietActivity activity;
            RecordDietEditToggle(RecordDietActivity activity){
                  this.activity=activity;
            }
             @Override
             public void onClick(View v) {
                 if (activity.foodList.size() > 0){
                     // Mode 1 becomes 2 with the label 完成; any other mode becomes 1 with the label
                     // 删除. An empty foodList changes nothing and instead shows a toast asking to
                     // add food first.
                     if (activity.adapterMode == 1) {
                         activity.adapterMode = 2;
                         activity.setRightButton("完成");
                     } else {
                         activity.adapterMode = 1;
                         activity.setRightButton("删除");
                     }
                     activity.foodAdapter.setMealType(activity.adapterMode);
                 }else
                    MyApp_.getInstance().showToast("请先添加食物");
             }
         }
