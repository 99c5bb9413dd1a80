/*
 * Leaves the guide by storing the app's current version code under the versionid preference. It
 * then opens the main screen and finishes the hosting activity, so the guide does not stay beneath
 * the main screen on the back stack.
 */
package com.daltalix.fhrinstruments.fragment;

import android.content.Intent;
import android.view.View;

import com.daltalix.fhrinstruments.MainActivity_;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.util.PrefsUtils;

class GuideEnterMainClickListener implements View.OnClickListener {
    final GuideFragment fragment;

    GuideEnterMainClickListener(GuideFragment guideFragment) {
        fragment = guideFragment;
    }

    @Override
    public void onClick(View view) {
        PrefsUtils.putInt(fragment.getActivity(), "versionid", MyApp_
                .getInstance().getVersionCode());
        fragment.startActivity(new Intent(fragment.getActivity(),
                MainActivity_.class));
        fragment.getActivity().finish();
    }
}
