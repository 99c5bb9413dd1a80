package com.daltalix.fhrinstruments.activity;

import android.view.View;

/**
 * Calls BabyChangeActivity_.onBackClick on click and ignores which view was clicked.
 */
class BabyChangeSubmitClickListener implements View.OnClickListener {
    final BabyChangeActivity_ activity;

    BabyChangeSubmitClickListener(BabyChangeActivity_ babyChangeActivity_) {
        this.activity = babyChangeActivity_;
    }

    @Override
    public void onClick(final View view) {
        activity.onBackClick();
    }
}
