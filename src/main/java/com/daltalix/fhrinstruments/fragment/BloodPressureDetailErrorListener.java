/*
 * Volley error listener for BloodPressureDetailFragment that ignores the error details and the
 * fragment, and only shows a fixed toast text through the app instance.
 */
package com.daltalix.fhrinstruments.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.daltalix.fhrinstruments.MyApp_;

class BloodPressureDetailErrorListener implements Response.ErrorListener {
    final BloodPressureDetailFragment fragment;

    BloodPressureDetailErrorListener(BloodPressureDetailFragment f) {
        fragment = f;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MyApp_.getInstance().showToast("网络异常");
    }

}
