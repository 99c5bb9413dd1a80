/*
 * Click handler that calls openTopicList on the weight detail activity for every click.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.view.View;

class WeightDetailClickListener implements View.OnClickListener{
    
    final WeightDetailActivity_ activity;
    
    WeightDetailClickListener(WeightDetailActivity_ activity){
        this.activity = activity;
    }
    
    public void onClick(View view){
        this.activity.openTopicList();
    }
}
