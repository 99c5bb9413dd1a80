/*
 * Sets activity.timeDialog to null when the dialog this listener is registered on is dismissed,
 * whether by a cancel or by dismiss().
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {
  final EditDataActivity activity;

  DialogDismissListener(EditDataActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    activity.timeDialog = null;
  }
}
