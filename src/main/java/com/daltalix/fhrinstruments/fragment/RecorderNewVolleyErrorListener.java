/*
 * Resets the fragment's requestId to 0 when a Volley request fails, with the same effect as
 * RecorderNewErrorListener.
 */
package com.daltalix.fhrinstruments.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RecorderNewVolleyErrorListener implements Response.ErrorListener {

    private final RecorderNewFragment fragment;

    RecorderNewVolleyErrorListener(RecorderNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.requestId = 0;
    }
}
