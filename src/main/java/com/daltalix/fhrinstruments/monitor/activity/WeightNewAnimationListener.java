/*
 * Animation callback for the weight screen whose only effect is to reveal the bottom panel. The
 * start and repeat callbacks are empty, so a repeating animation shows the panel only after its
 * last run.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.view.View;
import android.view.animation.Animation;

class WeightNewAnimationListener implements Animation.AnimationListener{
    
    final WeightNewActivity activity;
    
    WeightNewAnimationListener(WeightNewActivity activity){
        this.activity = activity;
    }
    
    public void onAnimationStart(Animation animation){
    }
    
    /**
     * Shows the bottom panel only after the animation finishes.
     */
    public void onAnimationEnd(Animation animation){
        this.activity.bottomPanel.setVisibility(View.VISIBLE);
    }
    
    public void onAnimationRepeat(Animation animation){
    }
}
