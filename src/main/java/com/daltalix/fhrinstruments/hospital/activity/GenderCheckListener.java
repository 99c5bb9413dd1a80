package com.daltalix.fhrinstruments.hospital.activity;

import android.widget.RadioGroup;

import com.daltalix.fhrinstruments.R;

/**
 * The identity switch: expecting keeps the pregnancy form, mother switches to the baby-born form.
 */
class GenderCheckListener implements RadioGroup.OnCheckedChangeListener {
    final UserPerfectInformationActivity activity;

    GenderCheckListener(UserPerfectInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.mother) {
            activity.setStatus(true, 1, 3);
        } else if (checkedId == R.id.expect) {
            activity.setStatus(true, 2, 3);
        }
    }
}
