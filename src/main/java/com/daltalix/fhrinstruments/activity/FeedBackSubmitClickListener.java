package com.daltalix.fhrinstruments.activity;

import android.view.View;

/**
 * Calls FeedBackActivity_.submit on click and ignores which view was clicked.
 */
class FeedBackSubmitClickListener implements View.OnClickListener {
    final FeedBackActivity_ activity;

    FeedBackSubmitClickListener(FeedBackActivity_ feedBackActivity_) {
        this.activity = feedBackActivity_;
    }

    @Override
    public void onClick(final View view) {
        activity.submit();
    }
}
