/*
 * Merges one page of current forms into the fragment after a pull-to-refresh request. Page 1
 * replaces the forms list outright and later pages append to it. The adapter is then notified, or
 * the empty state is shown. Finally the refresh spinner stops and the pull mode follows the page
 * size.
 */
package com.daltalix.fhrinstruments.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.daltalix.fhrinstruments.base.PullRefreshFragmentResponseListener;
import com.daltalix.fhrinstruments.bean.response.FormInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class FormNowRefreshListener extends
        PullRefreshFragmentResponseListener<Result<FormInfo>> {
    final FragmentFormNow fragment;

    FormNowRefreshListener(FragmentFormNow f) {
        super(f);
        fragment = f;
    }

    @Override
    public void onSuccess(Result<FormInfo> t) {
        if (fragment.pageNo == 1) {
            fragment.forms = t.data;
        } else {
            fragment.forms.addAll(t.data);
        }

        if (fragment.forms != null && fragment.forms.size() > 0) {
            fragment.formAdapter.notifyDataSetChanged();
        } else {
            fragment.showEmptyState();
        }

        fragment.formListView.onRefreshComplete();

        // A page with fewer than 10 rows, or no data at all, is treated as the last one, so only
        // pulling from the start stays enabled.
        if (t.data != null && t.data.size() >= 10) {
            fragment.getPullListView().setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            fragment.getPullListView().setMode(
                    PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }
}
