/*
 * Resets the fragment's requestId to 0 when a Volley request fails.
 * RecorderNewIntegerResultListener sets it from a successful reply instead.
 */
package com.daltalix.fhrinstruments.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RecorderNewErrorListener implements Response.ErrorListener {

    private final RecorderNewFragment fragment;

    RecorderNewErrorListener(RecorderNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.requestId = 0;
    }
}
