/*
 * Relays any click on the view it is set on to onRefundClick of the order details activity it was
 * built with.
 */
package com.daltalix.fhrinstruments.myinfo.premium.activity;

import android.view.View;

class RefundClickListener implements View.OnClickListener {

    final MyOrderDetailsActivity_ activity;

    RefundClickListener(MyOrderDetailsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onRefundClick();
    }
}
