/*
 * Returns the tapped country to the calling activity with RESULT_OK, putting its id and name in
 * the extras nationId and nationName, then finishes the chooser.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.daltalix.fhrinstruments.bean.response.ChooseInterface;

class NationItemClickListener implements AdapterView.OnItemClickListener {
	final ChooseNationActivity activity;
	NationItemClickListener(ChooseNationActivity activity){
		this.activity = activity;
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Indexes activity.items directly, so that list has to be in the order the adapter shows.
		ChooseInterface nation = activity.items.get(position);

		Intent intent = new Intent();
		Bundle data = new Bundle();
		data.putInt("nationId", nation.getId());
		data.putString("nationName", nation.getName());
		intent.putExtras(data);
		activity.setResult(Activity.RESULT_OK, intent);

		activity.finish();
	}
}
