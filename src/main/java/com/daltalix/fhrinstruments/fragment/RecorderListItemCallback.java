/*
 * Receives item-selection callbacks for the recorder list; selecting a position takes no action.
 */
package com.daltalix.fhrinstruments.fragment;

import com.daltalix.fhrinstruments.adapter.OnItemSelectedListener;

class RecorderListItemCallback implements OnItemSelectedListener {
	
	final RecorderListFrgment fragment;
	
	RecorderListItemCallback(RecorderListFrgment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemSelected(int position) {
		
	}
	
}
