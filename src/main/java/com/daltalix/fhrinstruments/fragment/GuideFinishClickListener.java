/*
 * Finishes the hosting activity on click. Unlike the exit, enter and login listeners, it writes no
 * versionid preference.
 */
package com.daltalix.fhrinstruments.fragment;

import android.view.View;

class GuideFinishClickListener implements View.OnClickListener {
    final GuideFragment fragment;

    GuideFinishClickListener(GuideFragment guideFragment) {
        fragment = guideFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().finish();
    }
}
