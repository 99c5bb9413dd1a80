/*
 * Touch listener and Runnable in one object. On finger lift it stores the view and starts polling
 * its horizontal scroll, and run repeats every 5 ms until the position holds, then smooth-scrolls
 * to a multiple of the activity's twoLineHeight.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 体重尺触摸监听: after the finger lifts, polls every 5 ms until the scroll stops, then snaps
 * to the nearest scale line.
 */
class RulerTouchListener implements View.OnTouchListener, Runnable{
    
    final WeightNewLow4Point3Activity activity;
    
    View target;
    
    int lastScrollX;
    
    RulerTouchListener(WeightNewLow4Point3Activity activity){
        this.activity = activity;
    }
    
    public boolean onTouch(View view,MotionEvent event){
        if (event.getAction() == MotionEvent.ACTION_UP){
            this.target = view;
            this.lastScrollX = -1;
            view.postDelayed(this, 5L);
        }
        // Returning false leaves the touch to the scroll view, so dragging and flinging still
        // work.
        return false;
    }
    
    public void run(){
        int scrollX = this.target.getScrollX();
        if (scrollX != this.lastScrollX){
            this.lastScrollX = scrollX;
            this.target.postDelayed(this, 5L);
            return;
        }
        // Example with twoLineHeight 20: scrollX 137 gives offset 17, which is at least 10, so the
        // view goes to 140; scrollX 125 gives offset 5, so it goes back to 120.
        float offset = scrollX % this.activity.twoLineHeight;
        if (offset != 0.0F){
            int targetX = offset >= this.activity.twoLineHeight / 2.0F
                    ? (int)(scrollX + this.activity.twoLineHeight - offset)
                    : (int)(scrollX - offset);
            ((android.widget.HorizontalScrollView)this.target).smoothScrollTo(targetX, this.target.getScrollY());
        }
    }
}
