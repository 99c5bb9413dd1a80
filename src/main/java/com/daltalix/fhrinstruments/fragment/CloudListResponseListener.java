/*
 * Handles a cloud list reply. Failed, error and no-data replies post a failure message and call
 * showEmptyView(false); only the error case passes the server's msgbox text. A good reply posts
 * success. Every branch ends by stopping the refresh quietly.
 */
package com.daltalix.fhrinstruments.fragment;

import com.android.volley.Response;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.util.DensityUtil;

class CloudListResponseListener<T> implements Response.Listener<T> {
	
	final RecorderCloudListFragment fragment;
	boolean firstPage;

	public CloudListResponseListener(RecorderCloudListFragment fragment) {
		this.fragment = fragment;
		firstPage = true;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void onResponse(T response) {
		Result result = (Result) response;
		if (DensityUtil.isFailed(result)) {
			fragment.postMessage(false, null);
			fragment.showEmptyView(false);
		} else if (DensityUtil.isError(result)) {
			fragment.postMessage(false, result.msgbox);
			fragment.showEmptyView(false);
		} else if (DensityUtil.hasNoData(result)) {
			fragment.postMessage(false, null);
			fragment.showEmptyView(false);
		} else {
			// Only page 1 replaces pendingRecorders and chooses the empty-view flag; later pages
			// only post success.
			if (fragment.page == 1) {
				fragment.pendingRecorders = result.data;
				if (fragment.pendingRecorders.size() > 0) {
					// Passes true when page 1 holds at least one record, for example size 3; size
					// 0 passes false.
					fragment.showEmptyView(true);
				} else {
					fragment.showEmptyView(false);
				}
			}
			fragment.postMessage(true, null);
		}
		fragment.stopRefreshQuiet();
	}
	
}
