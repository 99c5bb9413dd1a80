/*
 * Asks the user to confirm before a fetal movement record is deleted after a long press on its
 * row.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;
import android.widget.AdapterView;

import com.daltalix.fhrinstruments.bean.response.FetalListInfo;

import eu.inmite.android.lib.dialogs.SimpleDialogFragment;

class FetalMovementItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final FetalMovementListActivity activity;

    FetalMovementItemLongClickListener(FetalMovementListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        // The row's item must be a FetalListInfo for this cast to work.
        FetalListInfo fetalListInfo = (FetalListInfo) parent.getItemAtPosition(position);
        // The record's id is used as the dialog request code, so the dialog's button callbacks
        // receive it and know which record was chosen.
        SimpleDialogFragment
                .createBuilder(activity, activity.getSupportFragmentManager())
                .setTitle("温馨提示").setMessage("你确定要删除此条记录")
                .setPositiveButtonText("确定").setNegativeButtonText("取消")
                .setRequestCode(fetalListInfo.id).show();
        // Returning true consumes the long press, so no normal item click fires after it.
        return true;
    }
}
