/*
 * Volley error callback for the guide screen. Its handler is empty, so a failed request has no
 * effect here.
 */
package com.daltalix.fhrinstruments.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class VerticalGuideErrorListener implements Response.ErrorListener {
    final VerticalGuideActivity activity;

    VerticalGuideErrorListener(VerticalGuideActivity verticalGuideActivity) {
        this.activity = verticalGuideActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
