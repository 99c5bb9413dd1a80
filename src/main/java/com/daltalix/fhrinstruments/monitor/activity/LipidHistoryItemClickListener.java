/*
 * Opens the detail screen for a tapped lipid record, sending the adapter's whole list, "lipid" as
 * the source and the tapped index.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class LipidHistoryItemClickListener implements AdapterView.OnItemClickListener {
	final LipidHistoryActivity activity;

	LipidHistoryItemClickListener(LipidHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// The position is lowered by one, so list position 1 is sent as item 0.
		activity.startActivity(new Intent(activity,
				BloodSugarHistoryDetailActivity_.class)
				.putParcelableArrayListExtra("list", activity.adapter.getItems())
				.putExtra("from", "lipid")
				.putExtra("position", position - 1));

	}
}
