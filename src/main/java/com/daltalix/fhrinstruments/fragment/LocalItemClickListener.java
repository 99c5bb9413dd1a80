/*
 * A click on a row of the local list plays the recorder at that position through the fragment's
 * playRecorder.
 */
package com.daltalix.fhrinstruments.fragment;

import android.view.View;
import android.widget.AdapterView;

class LocalItemClickListener implements AdapterView.OnItemClickListener {
	
	final RecorderLocalListFragment_ fragment;
	
	LocalItemClickListener(RecorderLocalListFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		this.fragment.playRecorder(position);
	}
	
}
