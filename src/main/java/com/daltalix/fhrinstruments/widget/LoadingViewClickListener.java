/*
 * Click listener that only logs an error-level message saying the click event is consumed, so taps
 * on the loading view go no further.
 */
package com.daltalix.fhrinstruments.widget;

import android.view.View;

import com.daltalix.fhrinstruments.util.Logger;

class LoadingViewClickListener implements View.OnClickListener {
    final LoadingView loadingView;

    LoadingViewClickListener(LoadingView loadingView) {
        this.loadingView = loadingView;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Logger.error("消耗掉点击事件");
    }
}
