/*
 * Relays any click on the view it is set on to onPrivateDoctorClick of the order details activity
 * it was built with.
 */
package com.daltalix.fhrinstruments.myinfo.premium.activity;

import android.view.View;

class PrivateDoctorClickListener implements View.OnClickListener {

    final MyOrderDetailsActivity_ activity;

    PrivateDoctorClickListener(MyOrderDetailsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onPrivateDoctorClick();
    }
}
