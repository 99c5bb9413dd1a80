/*
 * Error callback for follow updates with an empty body: a failed request shows nothing and changes
 * no list state.
 */
package com.daltalix.fhrinstruments.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CollectionFollowErrorListener implements Response.ErrorListener {
    final CollectionFollowClickListener follow;

    CollectionFollowErrorListener(CollectionFollowClickListener follow) {
        this.follow = follow;
    }

    public void onErrorResponse(VolleyError error) {
    }
}
