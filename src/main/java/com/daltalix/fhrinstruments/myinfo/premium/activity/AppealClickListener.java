/*
 * Relays any click on the view it is set on to onAppealClick of the order details activity given
 * at construction.
 */
package com.daltalix.fhrinstruments.myinfo.premium.activity;

import android.view.View;

class AppealClickListener implements View.OnClickListener {

    final MyOrderDetailsActivity_ activity;

    AppealClickListener(MyOrderDetailsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onAppealClick();
    }
}
