/*
 * A long press on a local row opens the fragment's delete dialog for that position.
 */
package com.daltalix.fhrinstruments.fragment;

import android.view.View;
import android.widget.AdapterView;

class LocalItemLongClickListener implements AdapterView.OnItemLongClickListener {
	
	final RecorderLocalListFragment_ fragment;
	
	LocalItemLongClickListener(RecorderLocalListFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		this.fragment.showDeleteDialog(position);
		// Returning true consumes the press, so no normal click follows it.
		return true;
	}
	
}
