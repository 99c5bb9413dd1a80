/*
 * Handles a failed hospital-inquiry detail request for the order details screen. It shows a fixed
 * toast message and posts a RequestFinishedEvent on the app event bus. It then disables the
 * consult and refund rows through UiHelper and leaves hospitalInquiry unchanged, so those rows'
 * click handlers still do nothing.
 */
package com.daltalix.fhrinstruments.myinfo.premium.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.event.RequestFinishedEvent;
import com.daltalix.fhrinstruments.util.UiHelper;

class HospitalInquiryDetailErrorListener
    implements Response.ErrorListener
{

    final MyOrderDetailsActivity activity;

    HospitalInquiryDetailErrorListener(MyOrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError err) {
        MyApp_.getInstance().showToast("\u7F51\u7EDC\u5F02\u5E38");
        MyApp_.getInstance().eventBus.post(new RequestFinishedEvent());
        UiHelper.disableView(activity.consultLayout);
        UiHelper.disableView(activity.refundLayout);
    }
}
