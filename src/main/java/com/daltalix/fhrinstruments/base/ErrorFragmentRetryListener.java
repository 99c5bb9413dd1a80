/*
 * On click, rebuilds the activity's views through initView, switches loading on, and then asks the
 * activity to reload its data.
 */
package com.daltalix.fhrinstruments.base;

import android.view.View;

class ErrorFragmentRetryListener implements View.OnClickListener {
    final ErrorFragmentActivity activity;

    ErrorFragmentRetryListener(ErrorFragmentActivity errorActivity) {
        activity = errorActivity;
    }

    @Override
    public void onClick(View view) {
        activity.initView();
        activity.setLoading(true);
        activity.reloadData();
    }
}
