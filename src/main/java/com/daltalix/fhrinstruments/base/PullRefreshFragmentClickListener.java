/*
 * Retry-click handler for a pull-to-refresh fragment that hides the error view, starts the pull
 * spinner when the list view exists, and calls onRefresh with no network check.
 */
package com.daltalix.fhrinstruments.base;

import android.view.View;

class PullRefreshFragmentClickListener implements View.OnClickListener {
    final PullRefreshFragment fragment;

    PullRefreshFragmentClickListener(PullRefreshFragment pullRefreshFragment) {
        super();
        fragment = pullRefreshFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.hideErrorView();
        if (fragment.getPullListView() != null) {
            fragment.getPullListView().setRefreshing();
        }
        fragment.onRefresh();
    }
}
