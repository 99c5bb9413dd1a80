/*
 * On a failed Volley request, tells AngelDoctorFragment that the switch failed, then dismisses its
 * loading indicator, in that order.
 */
package com.daltalix.fhrinstruments.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AngelDoctorErrorListener implements Response.ErrorListener {

    final private AngelDoctorFragment fragment;

    AngelDoctorErrorListener(AngelDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.onSwitchFailed();
        fragment.dismissLoading();

    }
}
