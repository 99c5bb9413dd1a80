/*
 * Click listener holding the weight activity that calls the activity's openTopicList on every
 * click, whatever view was clicked.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.view.View;

class RightActionListener implements View.OnClickListener{
    
    final WeightNewLow4Point3Activity activity;
    
    RightActionListener(WeightNewLow4Point3Activity activity){
        this.activity = activity;
    }
    
    /**
     * The topic-list icon opens the weight topic list.
     */
    public void onClick(View view){
        this.activity.openTopicList();
    }
}
