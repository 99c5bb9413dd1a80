/*
 * Handles the server reply to a cloud record deletion for the list row at a fixed position. A
 * failed reply, an error reply or a msg other than 1 only posts a failure message with the
 * server's msgbox text. On success it posts a success message, sends RecorderDeletedEvent on the
 * app event bus, deletes the record locally and removes the row.
 */
package com.daltalix.fhrinstruments.fragment;

import com.android.volley.Response;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.event.RecorderDeletedEvent;
import com.daltalix.fhrinstruments.util.DensityUtil;

class CloudDeleteResponseListener<T> implements Response.Listener<T> {
	
	private int position;
	final RecorderCloudListFragment fragment;
	
	public CloudDeleteResponseListener(RecorderCloudListFragment fragment, int position) {
		this.fragment = fragment;
		this.position = position;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onResponse(T response) {
		Result result = (Result) response;
		if (DensityUtil.isFailed(result)) {
			fragment.postMessage(false, result.msgbox);
		} else if (DensityUtil.isError(result)) {
			fragment.postMessage(false, result.msgbox);
		} else {
			if (result.msg == 1) {
				fragment.postMessage(true, null);
				MyApp_.getInstance().eventBus.post(new RecorderDeletedEvent());
				// Reads the recorder before the row is removed, because after removeRecorderAt the
				// same index points at the next item.
				fragment.deleteRecorder(fragment.adapter.getRecorder(position), false);
				fragment.adapter.removeRecorderAt(position);
				// When the last row is gone, the empty view is shown.
				if (fragment.adapter.getCount() == 0) {
					fragment.showEmptyView(false);
				}
			} else {
				fragment.postMessage(false, result.msgbox);
			}
		}
	}
	
}
