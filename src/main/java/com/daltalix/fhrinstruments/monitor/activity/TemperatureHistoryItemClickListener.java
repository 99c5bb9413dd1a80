/*
 * Opens the temperature detail screen for a tapped history row, passing the record's add time as
 * "time" and its average value as "temp".
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.daltalix.fhrinstruments.bean.response.TemperatureInfo;

class TemperatureHistoryItemClickListener implements AdapterView.OnItemClickListener {
    final TemperatureHistoryActivity activity;

    TemperatureHistoryItemClickListener(TemperatureHistoryActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // records is indexed at position minus one, so a tap at list position 1 reads
        // records.get(0).
        TemperatureInfo info = this.activity.records.get(position - 1);
        this.activity.startActivity(new Intent(this.activity, TemperatureHistoryDetailActivity_.class).putExtra("time", info.add_time).putExtra("temp", info.average_value));
    }
}
