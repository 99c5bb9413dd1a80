/*
 * Opens the weight detail screen for a tapped history row. It passes the row's id, pregWeek and
 * testDate to WeightDetailActivity_ as Intent extras.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.daltalix.fhrinstruments.bean.response.WeightNewInfo;

/**
 * 体重历史item click
 */
class WeightHistoryItemClickListener implements AdapterView.OnItemClickListener{
    
    final WeightHistoryActivity activity;
    
    WeightHistoryItemClickListener(WeightHistoryActivity activity){
        this.activity = activity;
    }
    
    public void onItemClick(AdapterView<?> parent,View view,int position,long id){
        // The adapter's items must be WeightNewInfo, or this cast throws ClassCastException.
        WeightNewInfo info = (WeightNewInfo)parent.getItemAtPosition(position);
        // The extra keys are plain strings that differ from the field names (preWeek for pregWeek,
        // endDate for testDate), so any reader must use these exact keys.
        this.activity
                .startActivity((new Intent(this.activity,WeightDetailActivity_.class)).putExtra("record_id",
                                                                                                info.id)
                                                                                      .putExtra("preWeek",
                                                                                                info.pregWeek)
                                                                                      .putExtra("endDate",
                                                                                                info.testDate));
    }
}
