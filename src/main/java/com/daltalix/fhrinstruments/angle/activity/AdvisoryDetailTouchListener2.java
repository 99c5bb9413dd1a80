/*
 * Touch listener that hides the input while the activity's pending-image flag is set; it returns
 * false so the touch is not consumed.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.MotionEvent;
import android.view.View;

class AdvisoryDetailTouchListener2 implements View.OnTouchListener {

    final AdvisoryDetailActivity activity;
    
    AdvisoryDetailTouchListener2(AdvisoryDetailActivity act ) {
        activity = act;
        
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity .hasPendingImage) {
            activity .hideInput();
          }

          return false;
    }
}
