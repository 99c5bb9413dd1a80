/*
 * Broadcast receiver that updates the state of a cloud list row when an upload-result broadcast
 * arrives. It acts only on the action_upload_fhr_result action and reads the record from the data
 * extra.
 */
package com.daltalix.fhrinstruments.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.daltalix.fhrinstruments.bean.response.Recorders;
import com.daltalix.fhrinstruments.bean.response.RemoteRecorders;

class UploadResultReceiver extends BroadcastReceiver {
	
	final RecorderCloudListFragment fragment;
	
	UploadResultReceiver(RecorderCloudListFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("action_upload_fhr_result".equals(action)) {
			Recorders recorders = intent.getParcelableExtra("data");
			// Skips a missing extra, a RemoteRecorders instance, and the case where the fragment's
			// adapter is not yet set.
			if (recorders != null && !(recorders instanceof RemoteRecorders) && fragment.adapter != null) {
				fragment.adapter.updateRecorderState(recorders);
			}
		}
	}
	
}
