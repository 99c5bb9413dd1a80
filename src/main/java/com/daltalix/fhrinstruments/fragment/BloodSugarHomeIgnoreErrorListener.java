/*
 * Error callback with an empty body: a failed request produces no toast, and this listener does
 * not hide the loading indicator.
 */
package com.daltalix.fhrinstruments.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class BloodSugarHomeIgnoreErrorListener implements Response.ErrorListener {
    final BloodSugarHomeFragment fragment;

    BloodSugarHomeIgnoreErrorListener(BloodSugarHomeFragment fragment) {
        this.fragment = fragment;
    }

    public void onErrorResponse(VolleyError error) {
    }
}
