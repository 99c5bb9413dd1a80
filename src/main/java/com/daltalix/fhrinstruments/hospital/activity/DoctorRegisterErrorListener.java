/*
 * Volley error callback for the doctor registration history request. It hides the loading view and
 * shows the error view; the retry click reverses this swap.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DoctorRegisterErrorListener implements Response.ErrorListener {
    final DoctorRegisterActivity activity;

    DoctorRegisterErrorListener(DoctorRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadingView.setVisibility(View.GONE);
        activity.errorView.setVisibility(View.VISIBLE);
    }
}
