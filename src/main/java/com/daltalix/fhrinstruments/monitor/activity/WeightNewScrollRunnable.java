/*
 * Runnable that smoothly scrolls the activity's ruler horizontally to a weight value, keeping the
 * vertical scroll.
 */
package com.daltalix.fhrinstruments.monitor.activity;

class WeightNewScrollRunnable implements Runnable{
    
    final float progress;
    
    final WeightNewActivity activity;
    
    WeightNewScrollRunnable(WeightNewActivity activity,float progress){
        this.activity = activity;
        this.progress = progress;
    }
    
    public void run(){
        // Weight 30 maps to x 0 and each 0.1 step is one twoLineHeight; for example, 55.5 with
        // twoLineHeight 20 gives 25.5 * 20 * 10 = 5100.
        this.activity.rulerScroll
                .smoothScrollTo((int)((this.progress - 30.0F) * this.activity.twoLineHeight * 10.0F),
                                this.activity.rulerScroll.getScrollY());
    }
}
