/*
 * Copies a checkbox's new state onto agreeCheckBox, keeping the two boxes in step.
 */
package com.daltalix.fhrinstruments.fragment;

import android.widget.CompoundButton;

/* package-private */ class FetalMoniterTip3FirstCheckListener implements CompoundButton.OnCheckedChangeListener {
    final FetalMoniterTip3Fragment fragment;

    /* package-private */ FetalMoniterTip3FirstCheckListener(FetalMoniterTip3Fragment fragment) {
        this.fragment = fragment;
    }

    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // setChecked is called only on a real difference, so two boxes mirroring each other settle
        // after one round.
        if (this.fragment.agreeCheckBox.isChecked() != isChecked) {
            this.fragment.agreeCheckBox.setChecked(isChecked);
        }

    }
}
