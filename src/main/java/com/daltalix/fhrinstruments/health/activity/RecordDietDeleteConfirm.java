/*
 * Confirm button of a dialog that removes one food record from the in-memory list, the local
 * database and the list on screen.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.content.DialogInterface;

import com.daltalix.fhrinstruments.bean.request.RecordFood;

import java.sql.SQLException;

 class RecordDietDeleteConfirm implements DialogInterface.OnClickListener {
    final int position;
    final RecordFood record;
    final RecordDietActivity activity;
     RecordDietDeleteConfirm(RecordDietActivity activity,int position,RecordFood record){
         super();
        this.activity = activity;
        this.position = position;
        this.record = record;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The steps run in a fixed order: the list entry is removed first, then the database row,
        // then the adapter is refreshed. If deleteOneFood throws SQLException, the entry has
        // already left foodList, but neither the refresh nor the dismiss runs.
        try {
            activity.foodList.remove(position);
            activity.foodDaoHelper.deleteOneFood(record);
            activity.foodAdapter.notifyDataSetChanged();
            dialog.dismiss();
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }
}
