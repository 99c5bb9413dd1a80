package com.daltalix.fhrinstruments.activity;

import android.view.View;

/**
 * Passes the clicked view to BabyChangeActivity_.onArrowClick. It behaves the same as
 * BabyChangeClickListener1.
 */
class BabyChangeClickListener2 implements View.OnClickListener {
    final BabyChangeActivity_ activity;

    BabyChangeClickListener2(BabyChangeActivity_ babyChangeActivity_) {
        this.activity = babyChangeActivity_;
    }

    @Override
    public void onClick(final View view) {
        activity.onArrowClick(view);
    }
}
