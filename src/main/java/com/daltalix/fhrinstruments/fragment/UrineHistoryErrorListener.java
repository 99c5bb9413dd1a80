/*
 * Volley error callback for the urine history request: whatever the error, it shows one fixed
 * toast through the application instance and leaves the fragment untouched.
 */
package com.daltalix.fhrinstruments.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.daltalix.fhrinstruments.MyApp_;

public class UrineHistoryErrorListener implements Response.ErrorListener {

    final UrineCheckHisoryFragment fragment;

    public UrineHistoryErrorListener(UrineCheckHisoryFragment f) {
        this.fragment = f;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MyApp_.getInstance().showToast("请求出错，稍后重试");
    }
}
