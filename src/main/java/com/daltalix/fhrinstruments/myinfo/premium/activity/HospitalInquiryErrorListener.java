/*
 * Handles a failed hospital-inquiry list request for MyOrderDataActivity. It posts a
 * RequestFinishedEvent on the app event bus and then shows a fixed toast message. The activity's
 * list and adapter are left as they were.
 */
package com.daltalix.fhrinstruments.myinfo.premium.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.event.RequestFinishedEvent;

class HospitalInquiryErrorListener
    implements Response.ErrorListener
{

    final MyOrderDataActivity activity;

    HospitalInquiryErrorListener(MyOrderDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError err) {
        MyApp_.getInstance().eventBus.post(new RequestFinishedEvent());
        MyApp_.getInstance().showToast("\u7F51\u7EDC\u5F02\u5E38");
    }
}
