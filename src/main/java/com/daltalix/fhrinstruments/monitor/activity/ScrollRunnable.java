/*
 * Runnable that smooth-scrolls the activity's rulerScroll to the position of a given weight,
 * keeping its vertical scroll.
 */
package com.daltalix.fhrinstruments.monitor.activity;

class ScrollRunnable implements Runnable{
    
    final float value;
    
    final WeightNewLow4Point3Activity activity;
    
    ScrollRunnable(WeightNewLow4Point3Activity activity,float value){
        this.activity = activity;
        this.value = value;
    }
    
    /**
     * Example: value 55.5 with twoLineHeight 20 gives 25.5 × 20 × 10 = 5100 px.
     */
    public void run(){
        // The ruler starts at 30 kg; each kg spans ten twoLineHeight steps.
        this.activity.rulerScroll
                .smoothScrollTo((int)((this.value - 30.0F) * this.activity.twoLineHeight * 10.0F),
                                this.activity.rulerScroll.getScrollY());
    }
}
