/*
 * Dismiss listener holding the profile activity. Android calls onDismiss after any dismissal,
 * including a cancel, and this body is empty.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.content.DialogInterface;

class UserPerfectDismissListener implements DialogInterface.OnDismissListener {
    final UserPerfectInformationActivity activity;

    UserPerfectDismissListener(UserPerfectInformationActivity activity) {
        this.activity = activity;
    }

    /**
     * Dismissing the date picker triggers no action here.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
