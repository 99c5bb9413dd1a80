/*
 * Radio-group listener that stores whether rb_fhr_model is checked under the "fhrmodel" preference
 * and swaps the right-side image between two drawables. It then pushes the fragment's record mode
 * to fhr when fhr exists, and closes the action popup.
 */
package com.daltalix.fhrinstruments.fragment;

import android.widget.RadioGroup;

import com.daltalix.fhrinstruments.R;

class RecorderModelCheckListener implements RadioGroup.OnCheckedChangeListener {
    final RecoderFragmentV3 fragment;

    RecorderModelCheckListener(RecoderFragmentV3 recoderFragmentV3) {
        fragment = recoderFragmentV3;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
    	com.daltalix.fhrinstruments.util.PrefsUtils.putBoolean(fragment.getActivity(), "fhrmodel", checkedId == R.id.rb_fhr_model);
        fragment.setRightImage(checkedId == R.id.rb_fhr_model?R.drawable.adult:R.drawable.child);
        if (fragment.fhr != null) {
            fragment.fhr.setMode(fragment.getRecordMode());
        }
        fragment.actionPopup.dismiss();
    }
}
