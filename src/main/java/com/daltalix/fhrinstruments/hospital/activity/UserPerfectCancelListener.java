/*
 * Cancel listener holding the profile activity. Android calls onCancel on a back press, an outside
 * touch or cancel(), and this body changes nothing.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.content.DialogInterface;

class UserPerfectCancelListener implements DialogInterface.OnCancelListener {
    final UserPerfectInformationActivity activity;

    UserPerfectCancelListener(UserPerfectInformationActivity activity) {
        this.activity = activity;
    }

    /**
     * Cancelling the chooser keeps the current state.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
