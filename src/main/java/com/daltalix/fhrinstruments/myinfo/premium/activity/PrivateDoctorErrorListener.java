/*
 * Handles a failed private-doctor list request for MyOrderDataActivity. It posts a
 * RequestFinishedEvent on the app event bus and shows a fixed toast message. The activity's list
 * and adapter stay unchanged.
 */
package com.daltalix.fhrinstruments.myinfo.premium.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.event.RequestFinishedEvent;

class PrivateDoctorErrorListener
    implements Response.ErrorListener
{

    final MyOrderDataActivity activity;

    PrivateDoctorErrorListener(MyOrderDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError err) {
        MyApp_.getInstance().eventBus.post(new RequestFinishedEvent());
        MyApp_.getInstance().showToast("\u7F51\u7EDC\u5F02\u5E38");
    }
}
