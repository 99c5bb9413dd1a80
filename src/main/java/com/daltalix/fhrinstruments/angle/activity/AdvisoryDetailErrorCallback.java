/*
 * Volley error listener for the detail activity; on any failed request it only ends the
 * pull-to-refresh indicator, so the list stops showing a refresh in progress.
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AdvisoryDetailErrorCallback implements Response.ErrorListener {
    
    final AdvisoryDetailActivity activity;
    
    AdvisoryDetailErrorCallback(AdvisoryDetailActivity act ) {
        activity = act;
        
    }
    
    @Override
    public void onErrorResponse(VolleyError error) {
        activity .pullListView .onRefreshComplete();
    }
}
