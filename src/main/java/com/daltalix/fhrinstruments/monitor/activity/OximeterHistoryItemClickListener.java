/*
 * Opens the shared history detail screen for a tapped oximeter row, passing the record id and
 * marking the source with "from" set to "oximeter".
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.daltalix.fhrinstruments.bean.response.OximeterHistoryDetailInfo;

class OximeterHistoryItemClickListener implements AdapterView.OnItemClickListener {
    final OximeterHistoryActivity activity;

    OximeterHistoryItemClickListener(OximeterHistoryActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Unlike the blood pressure and temperature listeners, the raw position is used and the
        // item is read through the AdapterView itself.
        OximeterHistoryDetailInfo item = (OximeterHistoryDetailInfo) adapterView.getItemAtPosition(position);
        this.activity.startActivity(new Intent(this.activity, BloodSugarHistoryDetailActivity_.class).putExtra("from", "oximeter").putExtra("id", item.id));
    }
}
