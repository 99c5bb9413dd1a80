/*
 * Click listener whose only action is calling the fragment's uploadPending, so any click on the
 * bound view starts that step.
 */
package com.daltalix.fhrinstruments.fragment;

import android.view.View;

class RecorderCloudListRefreshListener implements View.OnClickListener {
    final RecorderCloudListFragment fragment;

    RecorderCloudListRefreshListener(RecorderCloudListFragment recorderCloudListFragment) {
        fragment = recorderCloudListFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.uploadPending();
    }
}
