/*
 * Opens the shared history detail screen for a tapped urine row, passing the record id and marking
 * the source with "from" set to "urine".
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.daltalix.fhrinstruments.bean.response.UrineCheckTimeInfo;

class UrineNewHistoryItemClickListener implements AdapterView.OnItemClickListener {
    final UrineNewHistoryActivity activity;

    UrineNewHistoryItemClickListener(UrineNewHistoryActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Uses the raw position and the AdapterView's own lookup, not an index shifted down by
        // one.
        UrineCheckTimeInfo item = (UrineCheckTimeInfo) adapterView.getItemAtPosition(position);
        this.activity.startActivity(new Intent(this.activity, BloodSugarHistoryDetailActivity_.class).putExtra("id", item.id).putExtra("from", "urine"));
    }
}
