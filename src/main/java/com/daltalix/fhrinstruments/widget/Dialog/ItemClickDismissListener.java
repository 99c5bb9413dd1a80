/*
 * Passes each item click on a BottomChooseDailog's list to that dialog's own itemClickListener,
 * then cancels the dialog.
 */
package com.daltalix.fhrinstruments.widget.Dialog;

import android.view.View;
import android.widget.AdapterView;

class ItemClickDismissListener implements AdapterView.OnItemClickListener {

    final BottomChooseDailog dialog;

    ItemClickDismissListener(BottomChooseDailog dailog) {
        this.dialog = dailog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The handler runs before cancel(). itemClickListener must be set before any click, or
        // this line throws a NullPointerException.
        dialog.itemClickListener.onItemClick(parent, view, position, id);
        dialog.cancel();
    }
}
