/*
 * Starts deleting a weight history record on a long press. It remembers the pressed row in the
 * activity and shows a confirm/cancel dialog whose request code is the record id.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.view.View;
import android.widget.AdapterView;

import com.daltalix.fhrinstruments.bean.response.WeightNewInfo;

import eu.inmite.android.lib.dialogs.SimpleDialogFragment;

/**
 * item long click
 */
class WeightHistoryItemLongClickListener implements AdapterView.OnItemLongClickListener{
    
    final WeightHistoryActivity activity;
    
    WeightHistoryItemLongClickListener(WeightHistoryActivity activity){
        this.activity = activity;
    }
    
    public boolean onItemLongClick(AdapterView<?> parent,View view,int position,long id){
        // Saved on the activity together with the dialog reference, so code there can find both
        // the row and the dialog.
        this.activity.selectedPosition = position;
        this.activity.dialog = SimpleDialogFragment.createBuilder(this.activity,
                                                                  this.activity.getSupportFragmentManager())
                                                   .setTitle("温馨提示")
                                                   .setMessage("确定删除")
                                                   .setPositiveButtonText("确定")
                                                   .setNegativeButtonText("取消")
                                                   .setRequestCode(((WeightNewInfo)parent.getItemAtPosition(position)).id)
                                                   .setTag("custom-tag")
                                                   .show();
        // Returning true consumes the long press, so the item click that opens the detail screen
        // does not also fire.
        return true;
    }
}
