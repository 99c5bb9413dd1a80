/*
 * Snaps the weight ruler to a multiple of twoLineHeight once a scroll ends. Lifting the finger
 * posts a delayed message, which WeightNewSnapHandler keeps re-posting until two polls see the
 * same scrollX; snapToNearestPage then rounds that position.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.daltalix.fhrinstruments.util.Logger;

/**
 * 体重输入时的屏幕触摸监听
 */
class WeightNewScrollTouchListener implements View.OnTouchListener{
    
    final WeightNewActivity activity;
    
    int lastScrollX;
    
    Handler handler;
    
    int snapMessageWhat;
    
    WeightNewScrollTouchListener(WeightNewActivity activity){
        this.activity = activity;
        this.lastScrollX = 0;
        this.snapMessageWhat = -9983761;
        this.handler = new WeightNewSnapHandler(this);
    }
    
    public boolean onTouch(View view,MotionEvent event){
        // Once the finger lifts, the scroll position is polled every 5 ms
        // until it stops moving.
        if (event.getAction() == MotionEvent.ACTION_UP){
            this.handler
                    .sendMessageDelayed(this.handler.obtainMessage(this.snapMessageWhat,view), 5L);
        }
        
        // Returning false lets the scroll view still handle every touch itself.
        return false;
    }
    
    final void snapToNearestPage(Object target){
        HorizontalScrollView scrollView = (HorizontalScrollView)target;
        int scrollX = scrollView.getScrollX();
        Logger.debug("----停止时的位置 ---" + scrollView.getScrollX());
        // Takes the float remainder and rounds to the nearer multiple. With twoLineHeight 20,
        // scrollX 53 has offset 13 >= 10 and moves to 60, scrollX 47 has offset 7 and moves to 40,
        // and an exact multiple does not move.
        float offset = scrollX % this.activity.twoLineHeight;
        if (offset != 0.0F){
            int targetX;
            if (offset
                >= this.activity.twoLineHeight / 2.0F){
                    targetX = (int)((float)scrollX + this.activity.twoLineHeight - offset);
                }
            else{
                targetX = (int)((float)scrollX - offset);
            }
            
            scrollView.smoothScrollTo(targetX,scrollView.getScrollY());
        }
        
        Logger.debug("scrollX---->" + scrollX);
    }

}
