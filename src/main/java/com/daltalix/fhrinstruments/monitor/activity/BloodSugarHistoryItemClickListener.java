/*
 * Opens the history detail screen for a tapped blood sugar record, passing its add time as "time"
 * and "bloodsugar" as "from".
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.daltalix.fhrinstruments.bean.response.BloodSugarDetailInfo;

class BloodSugarHistoryItemClickListener implements AdapterView.OnItemClickListener {
	final BloodSugarHistoryActivity activity;

	BloodSugarHistoryItemClickListener(BloodSugarHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// The item is fetched from the parent's adapter and cast, so that adapter must hold
		// BloodSugarDetailInfo records at every position.
		BloodSugarDetailInfo info = (BloodSugarDetailInfo)parent
				.getItemAtPosition(position);
		activity.startActivity(new Intent(activity,
				BloodSugarHistoryDetailActivity_.class)
				.putExtra("time", info.add_time)
				.putExtra("from", "bloodsugar"));
	}
}
