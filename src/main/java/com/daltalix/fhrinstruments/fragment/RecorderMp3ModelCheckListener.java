package com.daltalix.fhrinstruments.fragment;

import android.widget.RadioGroup;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.util.PrefsUtils;

class RecorderMp3ModelCheckListener implements RadioGroup.OnCheckedChangeListener {
    final RecoderMp3Fragment fragment;

    RecorderMp3ModelCheckListener(RecoderMp3Fragment recoderMp3Fragment) {
        fragment = recoderMp3Fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // The stored flag is true only for rb_fhr_model. The processor mode, if a processor
        // exists yet, is set after the write, and the popup closes last.
        PrefsUtils.putBoolean(fragment.getActivity(), "fhrmodel", checkedId == R.id.rb_fhr_model);
        fragment.setRightImage(checkedId == R.id.rb_fhr_model ? R.drawable.adult : R.drawable.child);
        if (fragment.fhrProcessor != null) {
            fragment.fhrProcessor.setMode(fragment.getMode());
        }
        fragment.tipWindow.dismiss();
    }
}
