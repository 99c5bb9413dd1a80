package com.daltalix.fhrinstruments.base;

import android.view.View;

class ErrorFragmentRetryListener implements View.OnClickListener {
    final ErrorFragmentActivity activity;

    ErrorFragmentRetryListener(ErrorFragmentActivity errorfragmentactivity) {
        activity = errorfragmentactivity;
    }

    @Override
    public void onClick(View view) {
        activity.initView();
        activity.setLoading(true);
        activity.reloadData();
    }
}
