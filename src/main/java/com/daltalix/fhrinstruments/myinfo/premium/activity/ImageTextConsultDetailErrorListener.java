/*
 * Handles a failed image-text consult detail request for the order details screen. It posts a
 * RequestFinishedEvent on the app event bus and shows a fixed toast message. It then disables the
 * consult and refund rows through UiHelper and leaves imageTextConsult unchanged.
 */
package com.daltalix.fhrinstruments.myinfo.premium.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.event.RequestFinishedEvent;
import com.daltalix.fhrinstruments.util.UiHelper;

class ImageTextConsultDetailErrorListener
    implements Response.ErrorListener
{

    final MyOrderDetailsActivity activity;

    ImageTextConsultDetailErrorListener(MyOrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError err) {
        MyApp_.getInstance().eventBus.post(new RequestFinishedEvent());
        MyApp_.getInstance().showToast("\u7F51\u7EDC\u5F02\u5E38");
        UiHelper.disableView(activity.consultLayout);
        UiHelper.disableView(activity.refundLayout);
    }
}
