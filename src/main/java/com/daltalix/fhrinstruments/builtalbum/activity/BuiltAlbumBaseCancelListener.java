/*
 * Unchecks row 5 of BuiltAlbumBaseInformationActivity when its chooser dialog is cancelled without
 * a pick. Row 5 is the same row that BuiltAlbumBaseItemClickListener fills when an item is chosen.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import android.content.DialogInterface;

class BuiltAlbumBaseCancelListener implements DialogInterface.OnCancelListener {
    final BuiltAlbumBaseInformationActivity activity;

    BuiltAlbumBaseCancelListener(BuiltAlbumBaseInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        //取消
        activity.inputViews[5].setCheck(false);
    }
}
