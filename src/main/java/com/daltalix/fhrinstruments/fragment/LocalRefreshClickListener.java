/*
 * View click handler that calls the fragment's onUploadClick.
 */
package com.daltalix.fhrinstruments.fragment;

import android.view.View;

class LocalRefreshClickListener implements View.OnClickListener {
	
	final RecorderLocalListFragment_ fragment;
	
	LocalRefreshClickListener(RecorderLocalListFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.onUploadClick();
	}
	
}
