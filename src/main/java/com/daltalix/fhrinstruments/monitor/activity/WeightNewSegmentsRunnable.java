/*
 * Holds one activity and an IndicatorItem array and, when run, passes them to the static
 * WeightNewActivity_.callSuperShowIndicators, so showing the indicators can be queued.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import com.daltalix.fhrinstruments.widget.v4.IndicatorItem;

class WeightNewSegmentsRunnable implements Runnable{
    
    final WeightNewActivity_ activity;
    
    final IndicatorItem[] items;
    
    WeightNewSegmentsRunnable(WeightNewActivity_ activity,IndicatorItem[] items){
        this.activity = activity;
        this.items = items;
    }
    
    public void run(){
        WeightNewActivity_.callSuperShowIndicators(this.activity, this.items);
    }
}
