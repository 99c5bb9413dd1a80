/*
 * Error listener for the knowledge screen's requests. Errors are discarded here without any change
 * to the activity.
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class GlucoseKnowErrorListener implements Response.ErrorListener {
    final GlucoseKnowActivity activity;

    GlucoseKnowErrorListener(GlucoseKnowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
