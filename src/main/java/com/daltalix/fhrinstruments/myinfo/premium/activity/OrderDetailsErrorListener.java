/*
 * Handles a failed Volley request for the order details screen: it posts a RequestFailedEvent on
 * the app's event bus, shows a network-error toast, then disables the consultant and appeal
 * layouts of the activity it holds.
 */
package com.daltalix.fhrinstruments.myinfo.premium.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.event.RequestFailedEvent;
import com.daltalix.fhrinstruments.util.UiHelper;

class OrderDetailsErrorListener implements Response.ErrorListener {

    final MyOrderDetailsActivity activity;

    OrderDetailsErrorListener(MyOrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MyApp_.getInstance().eventBus.post(new RequestFailedEvent());
        MyApp_.getInstance().showToast("网络异常");
        UiHelper.disableView(activity.consultantLayout);
        UiHelper.disableView(activity.appealLayout);
    }
}
