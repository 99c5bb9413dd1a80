/*
 * Sets activity.chooseDialog to null when the dialog is cancelled. A plain dismiss() that is not a
 * cancel leaves the reference set.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {
  final EditDataActivity activity;

  DialogCancelListener(EditDataActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    activity.chooseDialog = null;
  }
}
