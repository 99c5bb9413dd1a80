/*
 * Broadcast receiver that reloads the detail activity's problem from page 1 when an update
 * broadcast names the same problem while the activity is resumed.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class AdvisoryProblemReceiver extends BroadcastReceiver {
    
    final AdvisoryDetailActivity activity;
    
    AdvisoryProblemReceiver(AdvisoryDetailActivity act ) {
        activity = act;
        
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent .getAction().equals(AdvisoryDetailActivity.ADVISORY_UPDATE_ACTION) && activity .isResumed) {
            // A missing extra gives 0, which triggers a reload only when problemId is also 0.
            int problemid = intent .getIntExtra ("problem_id" , 0);
            if (problemid == activity .problemId) {
                activity .pageIndex = 1;
                activity .loadProblemData();
            }
        }
    }
}
