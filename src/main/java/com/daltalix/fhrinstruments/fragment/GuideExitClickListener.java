/*
 * Stores the current version code under versionid, as the enter and login listeners also do. It
 * then finishes the hosting activity without starting another screen.
 */
package com.daltalix.fhrinstruments.fragment;

import android.view.View;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.util.PrefsUtils;

class GuideExitClickListener implements View.OnClickListener {
    final GuideFragment fragment;

    GuideExitClickListener(GuideFragment guideFragment) {
        fragment = guideFragment;
    }

    @Override
    public void onClick(View view) {
        PrefsUtils.putInt(fragment.getActivity(), "versionid", MyApp_
                .getInstance().getVersionCode());
        fragment.getActivity().finish();
    }
}
