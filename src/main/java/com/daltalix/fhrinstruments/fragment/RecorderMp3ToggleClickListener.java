/*
 * Click listener for the MP3 fragment. When audioRecorder.b() returns true it only shows a fixed
 * toast; otherwise it opens the tip popup through showTipPopup.
 */
package com.daltalix.fhrinstruments.fragment;

import android.view.View;

import com.daltalix.fhrinstruments.MyApp_;

class RecorderMp3ToggleClickListener implements View.OnClickListener {
    final RecoderMp3Fragment fragment;

    RecorderMp3ToggleClickListener(RecoderMp3Fragment recoderMp3Fragment) {
        fragment = recoderMp3Fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.audioRecorder.b()) {
            MyApp_.getInstance().showToast("\u6b63\u5728\u5f55\u5236\uff0c\u6682\u65f6\u4e0d\u80fd\u5207\u6362");
        } else {
            fragment.showTipPopup();
        }
    }
}
