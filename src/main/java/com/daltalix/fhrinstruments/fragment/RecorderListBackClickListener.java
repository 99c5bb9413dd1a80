/*
 * Back-button handler that finishes the activity hosting the recorder list fragment.
 */
package com.daltalix.fhrinstruments.fragment;

import android.view.View;

class RecorderListBackClickListener implements View.OnClickListener {
	
	final RecorderListFrgment fragment;
	
	RecorderListBackClickListener(RecorderListFrgment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.getActivity().finish();
	}
	
}
