/*
 * Click handler that forwards each click to the statistics activity's onRefreshClick method.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

class StatisticsRefreshClickListener implements View.OnClickListener {

    final StatisticsActivity_ activity;
    
    StatisticsRefreshClickListener(StatisticsActivity_ act ) {
        activity = act;
        
    }
    
    @Override
    public void onClick(View v) {
        activity.onRefreshClick();
    }
}
