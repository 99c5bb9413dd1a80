/*
 * Handles a failed advisory delete request by showing a fixed toast through the app singleton. The
 * stored fragment is not read when the error arrives.
 */
package com.daltalix.fhrinstruments.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.daltalix.fhrinstruments.MyApp_;

class AdvisoryDeleteErrorListener implements Response.ErrorListener {
    final FreeAdvisoryListFragment fragment;

    AdvisoryDeleteErrorListener(FreeAdvisoryListFragment _fragment) {
        fragment = _fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

        MyApp_.getInstance().showToast("删除失败，请检查网络");

    }
}
