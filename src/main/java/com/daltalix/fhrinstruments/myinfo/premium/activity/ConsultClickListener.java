/*
 * Relays any click on the view it is set on to onConsultClick of the order details activity it was
 * built with.
 */
package com.daltalix.fhrinstruments.myinfo.premium.activity;

import android.view.View;

class ConsultClickListener implements View.OnClickListener {

    final MyOrderDetailsActivity_ activity;

    ConsultClickListener(MyOrderDetailsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onConsultClick();
    }
}
