/*
 * Opens the detail screen for a tapped blood pressure history row, passing the record's id,
 * pressure state and test time as the extras "id", "state" and "time".
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.daltalix.fhrinstruments.bean.response.BPHistoryInfo;

class BloodPressureHistoryItemClickListener implements AdapterView.OnItemClickListener {
    final BloodPressureHistoryActivity activity;

    BloodPressureHistoryItemClickListener(BloodPressureHistoryActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The list position is shifted down by one before the adapter is read, so a tap at
        // position 1 reads record 0.
        BPHistoryInfo bp = this.activity.adapter.getRecord(position - 1);
        this.activity.startActivity(new Intent(this.activity, BloodPressureHistoryDetailActivity_.class).putExtra("id", bp.id).putExtra("state", bp.pressure_state).putExtra("time", bp.test_time));
    }
}
