/*
 * Polling half of the ruler snap: each snap message compares the view's current scrollX with the
 * value stored on the touch listener.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class WeightNewSnapHandler extends Handler{
    
    final WeightNewScrollTouchListener touchListener;
    
    WeightNewSnapHandler(WeightNewScrollTouchListener touchListener){
        // The no-argument constructor binds this handler to the looper of the thread that creates
        // the touch listener.
        super();
        this.touchListener = touchListener;
    }
    
    public void handleMessage(Message message){
        super.handleMessage(message);
        View view = (View)message.obj;
        if (message.what == this.touchListener.snapMessageWhat){
            // Two equal readings 5 ms apart mean scrolling has stopped; otherwise it re-posts and
            // stores the new reading, so readings of 300, 340, 340 snap on the third poll.
            if (this.touchListener.lastScrollX == view.getScrollX()){
                this.touchListener.snapToNearestPage(view);
            }
            else{
                this.touchListener.handler
                        .sendMessageDelayed(this.touchListener.handler
                                    .obtainMessage(this.touchListener.snapMessageWhat,view),
                                            5L);
                this.touchListener.lastScrollX = view.getScrollX();
            }
        }
        
    }
}
