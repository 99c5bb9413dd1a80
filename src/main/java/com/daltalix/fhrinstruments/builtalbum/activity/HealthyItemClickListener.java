/*
 * Applies a tap in chooseDialog's list. The position picks the label from chooseDialog.getItems(),
 * which becomes input row 2's text before the row is unchecked, and menstruationIndex keeps the
 * index, e.g. 0 for the first item.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import android.view.View;
import android.widget.AdapterView;

class HealthyItemClickListener implements AdapterView.OnItemClickListener {
	final BuiltAlbumHealthyActivity activity;
	HealthyItemClickListener(BuiltAlbumHealthyActivity activity) {
		this.activity = activity;
	}

	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		this.activity.inputViews[2]
				.setCheckBoxText(this.activity.chooseDialog.getItems()[position]);
		this.activity.inputViews[2].setCheck(false);
		this.activity.menstruationIndex = position;
	}
}
