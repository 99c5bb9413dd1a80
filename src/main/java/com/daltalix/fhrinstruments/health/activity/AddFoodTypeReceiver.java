/*
 * Broadcast receiver that reacts to a food type being chosen. It stores the type name and, when
 * the type id changes, restarts the food list at page 1 for that type.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

 class AddFoodTypeReceiver extends BroadcastReceiver {
                final AddFoodActivity  activity ;
               AddFoodTypeReceiver(AddFoodActivity activity){
                   super();
                   this.activity =activity;
               }
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent.getAction().equals("com.daltalix.food.type.click")) {
                          activity.foodTypeName = intent.getStringExtra("typeName");
                        // A missing typeId extra reads as 0.
                        int type = intent.getIntExtra("typeId", 0);
                        // Choosing the same type again only updates the name. For example, with
                        // current type 2, receiving 5 resets to page 1 and reloads, while
                        // receiving 2 does not reload.
                        if (type != activity.foodType) {
                            activity.pageIndex = 1;
                            activity.foodType = type;
                            activity.loadFoodList();
                        }
                    }
                }
            }
