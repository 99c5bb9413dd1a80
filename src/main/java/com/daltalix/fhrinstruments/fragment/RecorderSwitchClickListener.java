/*
 * Click listener that shows a fixed toast while the fragment's saving flag is true and opens the
 * action popup otherwise, so the popup never opens during saving.
 */
package com.daltalix.fhrinstruments.fragment;

import android.view.View;

import com.daltalix.fhrinstruments.MyApp_;

class RecorderSwitchClickListener implements View.OnClickListener {
    final RecoderFragmentV3 fragment;

    RecorderSwitchClickListener(RecoderFragmentV3 recoderFragmentV3) {
        fragment = recoderFragmentV3;
    }

    @Override
    public void onClick(View view) {
        if (fragment.saving) {
            MyApp_.getInstance().showToast("正在录制，暂时不能切换");
        } else {
            fragment.showActionPopup();
        }
    }
}
