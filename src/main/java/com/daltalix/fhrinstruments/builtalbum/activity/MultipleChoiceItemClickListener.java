/*
 * Row-tap listener for BuiltMultipleChoiceListActivity's list. onItemClick has an empty body, so a
 * tap runs no code of this class.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import android.view.View;
import android.widget.AdapterView;

class MultipleChoiceItemClickListener implements AdapterView.OnItemClickListener {
	final BuiltMultipleChoiceListActivity activity;
	MultipleChoiceItemClickListener(final BuiltMultipleChoiceListActivity builtMultipleChoiceListActivity) {
		activity = builtMultipleChoiceListActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, final View view,
			int position, final long id) {
	}
}
