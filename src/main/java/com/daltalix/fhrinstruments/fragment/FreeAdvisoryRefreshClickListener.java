package com.daltalix.fhrinstruments.fragment;

import android.view.View;

/**
 * Any click on the attached view calls showNetError on the fragment.
 */
class FreeAdvisoryRefreshClickListener implements View.OnClickListener {
    final FreeAdvisoryListFragment_ fragment;

    FreeAdvisoryRefreshClickListener(FreeAdvisoryListFragment_ _fragment) {
        fragment = _fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showNetError();
    }
}
