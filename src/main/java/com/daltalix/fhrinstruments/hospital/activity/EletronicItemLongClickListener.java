/*
 * Handles a long press on a row of the expandable list. It copies the group and child positions
 * from the row's view tags into the activity. For child rows it then opens a delete confirmation
 * dialog keyed by the child position.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.view.View;
import android.widget.AdapterView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.util.DeleteConfirmDialog;

class EletronicItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final EletronicActivity activity;

    EletronicItemLongClickListener(EletronicActivity activity) {
        this.activity = activity;
    }

    public boolean onItemLongClick(AdapterView<?> parent, View view, int i, long l) {
        // Both tags must hold Integers on every row, because they are unboxed directly.
        activity.selectedGroup = ((Integer) view.getTag(R.id.expandView_GruopId)).intValue();
        activity.selectedChild = ((Integer) view.getTag(R.id.expandView_ChildId)).intValue();
        boolean flag;
        // A child tag of -1 gets no dialog and returns false, which leaves the long press
        // unconsumed.
        if (activity.selectedChild == -1) {
            flag = false;
        } else {
            activity.dialog = DeleteConfirmDialog.showDeleteConfirm(activity, activity
                    .getSupportFragmentManager(), activity.selectedChild);
            flag = true;
        }
        return flag;
    }
}
