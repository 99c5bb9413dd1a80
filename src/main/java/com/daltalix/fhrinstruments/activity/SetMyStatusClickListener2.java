package com.daltalix.fhrinstruments.activity;

import android.view.View;

/**
 * Passes the clicked view to SetMyStatusActivity_.onStatusClick. It behaves the same as
 * SetMyStatusClickListener1.
 */
class SetMyStatusClickListener2 implements View.OnClickListener {
    final SetMyStatusActivity_ activity;

    SetMyStatusClickListener2(SetMyStatusActivity_ setMyStatusActivity_) {
        this.activity = setMyStatusActivity_;
    }

    @Override
    public void onClick(final View view) {
        activity.onStatusClick(view);
    }
}
