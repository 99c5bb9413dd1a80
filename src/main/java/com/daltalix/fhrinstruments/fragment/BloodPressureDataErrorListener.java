/*
 * Volley error listener for BloodPressureDataFragment that ignores the error details and the
 * fragment, and only shows a fixed toast text through the app instance.
 */
package com.daltalix.fhrinstruments.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.daltalix.fhrinstruments.MyApp_;

class BloodPressureDataErrorListener implements Response.ErrorListener {
    final BloodPressureDataFragment fragment;

    BloodPressureDataErrorListener(BloodPressureDataFragment f) {
        fragment = f;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MyApp_.getInstance().showToast("网络异常");
    }

}
