/*
 * Unchecks row 1 of BuiltAlbumBaseInformationActivity whenever the dialog it is attached to
 * closes, whether by a pick or a cancel, so the row never stays checked.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import android.content.DialogInterface;

class BuiltAlbumBaseDismissListener implements DialogInterface.OnDismissListener {
    final BuiltAlbumBaseInformationActivity activity;

    BuiltAlbumBaseDismissListener(BuiltAlbumBaseInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.inputViews[1].setCheck(false);
    }
}
