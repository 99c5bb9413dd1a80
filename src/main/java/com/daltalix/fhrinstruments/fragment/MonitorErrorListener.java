/*
 * Shows MonitorFragment's network error view for any Volley request failure, the same view
 * HealthManageListener uses for a data error.
 */
package com.daltalix.fhrinstruments.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.daltalix.fhrinstruments.widget.ErrorType;

class MonitorErrorListener implements Response.ErrorListener {
    final MonitorFragment fragment;

    MonitorErrorListener(MonitorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.showError(ErrorType.NetWork);
    }
}
