/*
 * Volley error callback for a paged grid screen: it stops the loading indicator and refresh
 * animation, then shows the network error view or steps the page back.
 */
package com.daltalix.fhrinstruments.base;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

public class PullRefreshGridErrorListener implements ErrorListener {
	final PullRefreshGridViewActivity activity;
	public PullRefreshGridErrorListener(PullRefreshGridViewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		activity.cancelLoading();
		activity.getPullGridView().onRefreshComplete();					
		// The net error view appears only when the first page failed and nothing is listed yet.
		if (activity.pageNo==1 && activity.isListEmpty()) {
			activity.showNetError();
		}
		// Steps back one page after a failed request beyond the first, e.g. pageNo 3 becomes 2;
		// page 1 stays at 1.
		if (activity.pageNo > 1) {
			activity.pageNo--;
		}
	}
}
