/*
 * Long-pressing a report opens a delete confirmation dialog for it.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.view.View;
import android.widget.AdapterView;

import com.daltalix.fhrinstruments.util.DeleteConfirmDialog;
import com.daltalix.fhrinstruments.util.Logger;

/**
 * Item长按事件，弹出删除Dialog
 */
class ReportItemLongClickListener implements AdapterView.OnItemLongClickListener
{

    final ReportsActivity activity;

    ReportItemLongClickListener(ReportsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int i, long l)
    {
        Logger.debug("position---->" + i);
        // The index passed is one less than the list position, so a press at position 3 asks about
        // index 2. Returning true consumes the press, so no normal click follows.
        DeleteConfirmDialog.showDeleteConfirm(activity, activity.getSupportFragmentManager(), i - 1);
        return true;
    }
}
