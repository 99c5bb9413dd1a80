/*
 * Handles a failed Volley request for a pull-to-refresh fragment. It stops the refresh spinner if
 * the list view exists and shows a network error only for an empty first page.
 */
package com.daltalix.fhrinstruments.base;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class PullRefreshFragmentErrorListener implements Response.ErrorListener {
    final PullRefreshFragment fragment;

    public PullRefreshFragmentErrorListener(PullRefreshFragment pullRefreshFragment) {

        super();
        fragment = pullRefreshFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (fragment.getPullListView() != null) {
            fragment.getPullListView().onRefreshComplete();
        }
        if (fragment.pageNo == 1 && fragment.isListEmpty()) {
            fragment.showNetError();
        }
        // Runs after every error, whatever the page number or list state.
        fragment.loadData();
    }
}
