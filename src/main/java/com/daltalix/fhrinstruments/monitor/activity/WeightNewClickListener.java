/*
 * Click handler that calls openTopicList on WeightNewActivity_ for every click.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.view.View;

/**
 * click listener
 */
class WeightNewClickListener implements View.OnClickListener{
    
    final WeightNewActivity_ activity;
    
    WeightNewClickListener(WeightNewActivity_ activity){
        this.activity = activity;
    }
    
    public void onClick(View view){
        this.activity.openTopicList();
    }
}
