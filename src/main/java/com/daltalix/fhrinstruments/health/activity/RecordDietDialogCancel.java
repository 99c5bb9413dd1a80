/*
 * Dialog button listener that only dismisses the dialog and changes no activity state.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.content.DialogInterface;

class RecordDietDialogCancel implements DialogInterface.OnClickListener {
    final RecordDietActivity activity ;
   RecordDietDialogCancel(RecordDietActivity activity){
       super();
       this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
