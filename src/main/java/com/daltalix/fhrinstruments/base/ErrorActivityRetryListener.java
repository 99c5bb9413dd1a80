/*
 * Retries a failed load on click: it hides the error view, shows the loading view, and then asks
 * the activity to reload its data.
 */
package com.daltalix.fhrinstruments.base;

import android.view.View;

class ErrorActivityRetryListener implements View.OnClickListener {
    final ErrorActivity activity;

    ErrorActivityRetryListener(ErrorActivity errorActivity) {
        activity = errorActivity;
    }

    @Override
    public void onClick(View view) {
        activity.hideErrorView();
        activity.setLoadViewVisable(true);
        activity.reloadData();
    }
}
