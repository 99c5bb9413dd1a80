/*
 * Volley error callback for channel subscribe requests; a failure posts no event and leaves the
 * adapter's subscribed state as it was.
 */
package com.daltalix.fhrinstruments.clazz.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ChannelSubscribeErrorListener implements Response.ErrorListener {
    final ChannelSubscribeActivity activity;

    ChannelSubscribeErrorListener(ChannelSubscribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError e) {
        // errors are ignored
    }
}
