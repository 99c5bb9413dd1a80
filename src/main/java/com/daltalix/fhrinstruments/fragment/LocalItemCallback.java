/*
 * Adapter callback that forwards a press on a row's upload button, by position, to the fragment's
 * uploadOne.
 */
package com.daltalix.fhrinstruments.fragment;

import com.daltalix.fhrinstruments.adapter.OnUploadClickListener;

class LocalItemCallback implements OnUploadClickListener {
	
	final RecorderLocalListFragment fragment;
	
	LocalItemCallback(RecorderLocalListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onUploadClick(int position) {
		fragment.uploadOne(position);
	}
	
}
