/*
 * Reloads the first page of the current user's doctor registration history. It hides the error
 * view and shows the loading view before sending the request, so the spinner is up while the
 * request runs.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.view.View;

import com.daltalix.fhrinstruments.MyApp_;

/**
 * Retry on the error view: asks again for the registration history.
 */
class DoctorRegisterClickListener implements View.OnClickListener {
    final DoctorRegisterActivity activity;

    DoctorRegisterClickListener(DoctorRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.errorView.setVisibility(View.GONE);
        activity.loadingView.setVisibility(View.VISIBLE);
        // A new error listener goes with each retry, so another failure swaps the two views back
        // to the error state.
        activity.registService.getDoctorRegistHistory(MyApp_.getInstance().getUserInfo().id, 1,
                new DoctorRegisterErrorListener(activity));
    }
}
