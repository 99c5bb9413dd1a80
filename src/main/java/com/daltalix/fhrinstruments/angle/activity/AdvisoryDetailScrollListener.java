/*
 * Maps index values from an OnIndexSelectedListener onto the detail activity's pending-image flag;
 * only -3 and -2 have an effect.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.widget.ListView;

import com.daltalix.fhrinstruments.widget.OnIndexSelectedListener;

class AdvisoryDetailScrollListener implements OnIndexSelectedListener {

    final AdvisoryDetailActivity activity;
    
    AdvisoryDetailScrollListener(AdvisoryDetailActivity act ) {
        activity = act;
        
    }
    
    @Override
    public void onIndexSelected(int index) {
        switch(index) {
        case -3 : 
            // Always-scroll transcript mode makes the list jump to its bottom whenever its data
            // changes.
            activity .listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
            activity .hasPendingImage = true;
            break;
        case -2 : 
            activity .hasPendingImage = false;
            break;
        default: 
            break;
        }
    }
}
