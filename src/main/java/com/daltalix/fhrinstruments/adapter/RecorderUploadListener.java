/*
 * Starts the upload service for the tapped recording in RecorderAdapter's own list, sets that
 * item's state to 2 and redraws the list.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;

import com.daltalix.fhrinstruments.service.UploadFHRService;

class RecorderUploadListener implements OnUploadClickListener {
	RecorderUploadListener(RecorderAdapter adapter, Context context) {
		this.adapter = adapter;
		this.context = context;
	}

	final RecorderAdapter adapter;
	final Context context;

	@Override
	public void onUploadClick(int position) {
		UploadFHRService.startUpload(context, adapter.recorders.get(position));
		adapter.recorders.get(position).state = 2;
		adapter.notifyDataSetChanged();
	}
}
