/*
 * Touch listener that writes a debug log line on each touch and returns false, so the event still
 * reaches the view's normal handling.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.MotionEvent;
import android.view.View;

import com.daltalix.fhrinstruments.util.Logger;

class AdvisoryDetailLogTouchListener implements View.OnTouchListener {
    
    final AdvisoryDetailActivity activity;
    
    AdvisoryDetailLogTouchListener(AdvisoryDetailActivity act ) {
        activity = act;
        
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Logger.debug("this the ontouch ..");
        return false;
    }
}
