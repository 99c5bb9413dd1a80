/*
 * On a failed oximeter history request, logs the Volley error and shows a network error toast; the
 * fragment is not touched.
 */
package com.daltalix.fhrinstruments.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.util.Logger;

class OximeterHistoryErrorListener implements Response.ErrorListener {
    final OximeterHistoryFragment fragment;

    OximeterHistoryErrorListener(OximeterHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.error(error.toString());
        MyApp_.getInstance().showToast("网络异常");
    }
}
