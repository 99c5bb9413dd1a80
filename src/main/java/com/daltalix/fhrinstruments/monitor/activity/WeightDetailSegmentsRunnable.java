/*
 * Holds an IndicatorItem array and, when run, passes it to the activity's superShowItems, so
 * showing the items can be queued as a Runnable.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import com.daltalix.fhrinstruments.widget.v4.IndicatorItem;

class WeightDetailSegmentsRunnable implements Runnable{
    
    final WeightDetailActivity_ activity;
    
    final IndicatorItem[] items;
    
    WeightDetailSegmentsRunnable(WeightDetailActivity_ activity,IndicatorItem[] items){
        this.activity = activity;
        this.items = items;
    }
    
    public void run(){
        this.activity.superShowItems(this.items);
    }
}
