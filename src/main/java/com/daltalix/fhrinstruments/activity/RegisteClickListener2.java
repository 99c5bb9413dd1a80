/*
 * Forwards any click to RegisteActivity_.onViewClick, passing the clicked view so the handler can
 * tell which one was tapped.
 */
package com.daltalix.fhrinstruments.activity;

import android.view.View;

class RegisteClickListener2 implements View.OnClickListener {
    final RegisteActivity_ activity;

    RegisteClickListener2(RegisteActivity_ registeActivity_) {
        this.activity = registeActivity_;
    }

    @Override
    public void onClick(final View view) {
        activity.onViewClick(view);
    }
}
