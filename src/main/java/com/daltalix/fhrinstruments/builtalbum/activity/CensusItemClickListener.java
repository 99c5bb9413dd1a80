/*
 * Applies a tap in the resident list. The position picks the label from residentDialog.getItems(),
 * which becomes input row 1's text before the row is unchecked, and residentType keeps the index,
 * e.g. 2 for the third item.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import android.view.View;
import android.widget.AdapterView;

class CensusItemClickListener implements AdapterView.OnItemClickListener {
	final BuiltAlbumCensusActivity activity;
	CensusItemClickListener(BuiltAlbumCensusActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		activity.inputViews[1]
				.setCheckBoxText(activity.residentDialog.getItems()[position]);
		activity.inputViews[1].setCheck(false);
		activity.residentType = position;
	}
}
