/*
 * Runnable bound to one WeightNewActivity_ that calls the static callSuperLoadHeightCalculator
 * with it, so the call can be queued.
 */
package com.daltalix.fhrinstruments.monitor.activity;

class WeightNewInitRunnable implements Runnable{
    
    final WeightNewActivity_ activity;
    
    WeightNewInitRunnable(WeightNewActivity_ activity){
        super();
        this.activity = activity;
    }
    
    /**
     * Defers loadHeightCalculator until this runnable runs.
     */
    public void run(){
        WeightNewActivity_.callSuperLoadHeightCalculator(this.activity);
    }
}
