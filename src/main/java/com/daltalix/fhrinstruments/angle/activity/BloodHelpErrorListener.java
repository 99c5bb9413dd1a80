/*
 * Volley error callback for BloodHelpActivity; onErrorResponse has an empty body, so a failed
 * request leaves the activity's data and views unchanged.
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class BloodHelpErrorListener implements Response.ErrorListener {

    final BloodHelpActivity activity;


    /**
     * Constructor
     */
    BloodHelpErrorListener(BloodHelpActivity act) {
        activity = act;
    }


    /**
     * OnErrorResponse event listener
     */
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
