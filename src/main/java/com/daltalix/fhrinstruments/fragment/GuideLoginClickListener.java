/*
 * Stores the current version code under versionid, then opens the login screen with the toMain
 * extra set to true. It finishes the hosting activity, so pressing back from login does not return
 * to the guide.
 */
package com.daltalix.fhrinstruments.fragment;

import android.content.Intent;
import android.view.View;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.activity.LoginActivity_;
import com.daltalix.fhrinstruments.util.PrefsUtils;

class GuideLoginClickListener implements View.OnClickListener {
    final GuideFragment fragment;

    GuideLoginClickListener(GuideFragment guideFragment) {
        fragment = guideFragment;
    }

    @Override
    public void onClick(View view) {
        PrefsUtils.putInt(fragment.getActivity(), "versionid", MyApp_
                .getInstance().getVersionCode());

        fragment.startActivity(new Intent(fragment.getActivity(),
                LoginActivity_.class).putExtra("toMain", true));
        fragment.getActivity().finish();
    }
}
